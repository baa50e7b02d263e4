/*
 * Turns the rows of an Android Cursor into a list of entity objects, using the integer kind fixed
 * at construction to pick the row shape: Conversation, Profile or SearchResult. The constructor
 * passes the database, query, flags and table names to CursorListBase and keeps kind. On each
 * call, convertRows switches on kind and walks the cursor forward, building one entity per row.
 * Most branches look up column positions by name once, before the loop, while kinds 2 and 7 read
 * Profile columns at fixed positions 0 to 16. Nullable columns are checked with isNull before
 * reading, and a ConversationType that maps to null stops the whole conversion with an exception.
 */
package app.article2;

import app.paging.CursorListBase;

import android.database.Cursor;

import app.transaction.SqlQuery;
import com.renmetix.androidcore.engine.database.entity.Conversation;
import com.renmetix.androidcore.engine.database.entity.Profile;
import app.work.DbUtil;
import app.work.CursorColumns;
import app.converter.ConversationType;
import app.converter.SearchResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import androidx.room.RoomDatabase;

/**
 * Final subclass of CursorListBase that adds one field, kind. convertRows overrides the base class
 * method, and readProfiles is a private helper that only case 11 calls.
 */
public final class EntityMapper extends CursorListBase {
  // Selects which query's row layout this instance maps
  public final int kind;

  /**
   * The first five arguments go to a_2 unchanged. kind chooses the branch in z: 0 and 1 give
   * Conversation rows, 2 to 11 give Profile rows, and any other value, including negatives, gives
   * SearchResult rows.
   */
  public EntityMapper(
      RoomDatabase db, SqlQuery query,
      boolean distinct, boolean modifies, String[] listens, int kind
  ) {
    // super must come first in a Java constructor. db, query, distinct, modifies and listens are
    // forwarded as they arrive, with nothing checked here, so a null or empty listens array
    // reaches CursorListBase as it is.
    super(db, query, distinct, modifies, listens);
    // kind is final and set once, so one instance always maps rows through the same branch.
    // Mapping a different row layout takes a new EntityMapper.
    this.kind = kind;
  }

  /**
   * Reads from the cursor's current position to its end and returns a raw ArrayList whose element
   * type depends on kind. The cursor is not moved to its first row and not closed here, so a
   * cursor that was already advanced yields only its remaining rows, and closing it is left to the
   * caller. An empty cursor gives an empty list. An exception thrown inside a loop discards the
   * rows built so far.
   */
  @Override public final ArrayList convertRows(Cursor cursor) {
    // Each case ends in its own return, so no branch falls through into the next one and nothing
    // runs after the switch.
    switch (kind) {
      // Case 0 and case 1 hold the same code line for line, so any change to the Conversation
      // mapping has to be made in both places.
      case 0:
        {
          // The fourteen Conversation column positions are looked up by name once, before the
          // loop, not once per row. The order of the names here need not match the query's column
          // order, because each value is read through its own looked-up index.
          final int col0 = CursorColumns.columnIndex(cursor, "id");
          final int col1 = CursorColumns.columnIndex(cursor, "type");
          final int col2 = CursorColumns.columnIndex(cursor, "cdate");
          final int col3 = CursorColumns.columnIndex(cursor, "mdate");
          final int col4 = CursorColumns.columnIndex(cursor, "latestMessageDate");
          final int col5 = CursorColumns.columnIndex(cursor, "lastSeenMsgDate");
          final int col6 = CursorColumns.columnIndex(cursor, "numberOfNewMessages");
          final int col7 = CursorColumns.columnIndex(cursor, "properties");
          final int col8 = CursorColumns.columnIndex(cursor, "members");
          final int col9 = CursorColumns.columnIndex(cursor, "profileCollectionId");
          final int col10 = CursorColumns.columnIndex(cursor, "auto");
          final int col11 = CursorColumns.columnIndex(cursor, "canPost");
          final int col12 = CursorColumns.columnIndex(cursor, "isRemovedByUser");
          final int col13 = CursorColumns.columnIndex(cursor, "isArchivedByUser");
          // getCount only sets the list's starting capacity. The list still grows if more rows
          // arrive, and it ends up smaller when the cursor starts past its first row.
          final List<Conversation> out = new ArrayList<>(cursor.getCount());
          // moveToNext returns false once it passes the last row, which ends the loop. On a cursor
          // positioned before its first row, every row is visited exactly once.
          while (cursor.moveToNext()) {
            // id has no isNull check, unlike the nullable columns below, so whatever getString
            // returns for it goes straight into the Conversation constructor.
            final String col0$0 = cursor.getString(col0);
            // The stored text of type goes through ConversationType.fromValue. getString is called
            // with no isNull check, so a NULL column is passed to fromValue as whatever getString
            // returns for it.
            final ConversationType col1$0 = ConversationType.fromValue(cursor.getString(col1));
            // If fromValue gives null for any row, IllegalStateException ends the call, so one
            // unmapped type value means no list is returned at all, not even the rows read before
            // it.
            if (col1$0 == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.renmetix.androidcore.engine.database.entity.ConversationType', but it was NULL.");
            }
            // toDate receives null for a SQL NULL column and the stored text otherwise. The same
            // pattern repeats for mdate, latestMessageDate and lastSeenMsgDate on the next three
            // lines.
            final Date col2$0 = DbUtil.toDate(cursor.isNull(col2) ? null : cursor.getString(col2));
            final Date col3$0 = DbUtil.toDate(cursor.isNull(col3) ? null : cursor.getString(col3));
            final Date col4$0 = DbUtil.toDate(cursor.isNull(col4) ? null : cursor.getString(col4));
            final Date col5$0 = DbUtil.toDate(cursor.isNull(col5) ? null : cursor.getString(col5));
            // numberOfNewMessages, and profileCollectionId two lines below, are read as primitives
            // with no isNull check, so the Conversation always receives a plain int and long.
            final int col6$0 = cursor.getInt(col6);
            final String col7$0 = cursor.isNull(col7) ? null : cursor.getString(col7);
            final String col8$0 = cursor.isNull(col8) ? null : cursor.getString(col8);
            final long col9$0 = cursor.getLong(col9);
            // The four flag columns are stored as integers and turned into booleans by comparing
            // them with zero: 0 gives false, while 1, 2 or -1 all give true.
            final boolean col10$0 = cursor.getInt(col10) != 0;
            final boolean col11$0 = cursor.getInt(col11) != 0;
            final boolean col12$0 = cursor.getInt(col12) != 0;
            final boolean col13$0 = cursor.getInt(col13) != 0;
            // Arguments reach the Conversation constructor purely by position, so their order here
            // must follow that constructor's parameter order.
            final Conversation ent = new Conversation(col0$0, col1$0, col2$0, col3$0, col4$0, col5$0, col6$0, col7$0, col8$0, col9$0, col10$0, col11$0, col12$0, col13$0);
            out.add(ent);
          }
          // out is declared as a List but built as an ArrayList, so the cast always succeeds. The
          // return type is raw because different branches return lists of different entity
          // classes.
          return (ArrayList<?>) out;
        }
      // Same as case 0: the same column names, the same null handling and the same exception when
      // the ConversationType is null.
      case 1:
        {
          // These lookups repeat case 0 exactly, so a renamed column has to be changed here as
          // well.
          final int col0 = CursorColumns.columnIndex(cursor, "id");
          final int col1 = CursorColumns.columnIndex(cursor, "type");
          final int col2 = CursorColumns.columnIndex(cursor, "cdate");
          final int col3 = CursorColumns.columnIndex(cursor, "mdate");
          final int col4 = CursorColumns.columnIndex(cursor, "latestMessageDate");
          final int col5 = CursorColumns.columnIndex(cursor, "lastSeenMsgDate");
          final int col6 = CursorColumns.columnIndex(cursor, "numberOfNewMessages");
          final int col7 = CursorColumns.columnIndex(cursor, "properties");
          final int col8 = CursorColumns.columnIndex(cursor, "members");
          final int col9 = CursorColumns.columnIndex(cursor, "profileCollectionId");
          final int col10 = CursorColumns.columnIndex(cursor, "auto");
          final int col11 = CursorColumns.columnIndex(cursor, "canPost");
          final int col12 = CursorColumns.columnIndex(cursor, "isRemovedByUser");
          final int col13 = CursorColumns.columnIndex(cursor, "isArchivedByUser");
          final List<Conversation> out = new ArrayList<>(cursor.getCount());
          while (cursor.moveToNext()) {
            final String col0$0 = cursor.getString(col0);
            final ConversationType col1$0 = ConversationType.fromValue(cursor.getString(col1));
            if (col1$0 == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.renmetix.androidcore.engine.database.entity.ConversationType', but it was NULL.");
            }
            final Date col2$0 = DbUtil.toDate(cursor.isNull(col2) ? null : cursor.getString(col2));
            final Date col3$0 = DbUtil.toDate(cursor.isNull(col3) ? null : cursor.getString(col3));
            final Date col4$0 = DbUtil.toDate(cursor.isNull(col4) ? null : cursor.getString(col4));
            final Date col5$0 = DbUtil.toDate(cursor.isNull(col5) ? null : cursor.getString(col5));
            final int col6$0 = cursor.getInt(col6);
            final String col7$0 = cursor.isNull(col7) ? null : cursor.getString(col7);
            final String col8$0 = cursor.isNull(col8) ? null : cursor.getString(col8);
            final long col9$0 = cursor.getLong(col9);
            final boolean col10$0 = cursor.getInt(col10) != 0;
            final boolean col11$0 = cursor.getInt(col11) != 0;
            final boolean col12$0 = cursor.getInt(col12) != 0;
            final boolean col13$0 = cursor.getInt(col13) != 0;
            final Conversation ent = new Conversation(col0$0, col1$0, col2$0, col3$0, col4$0, col5$0, col6$0, col7$0, col8$0, col9$0, col10$0, col11$0, col12$0, col13$0);
            out.add(ent);
          }
          return (ArrayList<?>) out;
        }
      // Unlike the other Profile branches, kinds 2 and 7 skip the name lookup and read by fixed
      // position. The query behind these kinds must therefore return exactly the seventeen Profile
      // columns, in constructor order, starting at index 0.
      case 2:
        {
          // Capacity hint from getCount, as in the other branches.
          final List<Profile> out = new ArrayList<>(cursor.getCount());
          while (cursor.moveToNext()) {
            // Positions 0 and 1 are read with no isNull check, so they are treated as required
            // values. Positions 2 to 12 may be NULL, and a NULL there becomes a null String.
            final String col0 = cursor.getString(0);
            final String col1 = cursor.getString(1);
            // For each nullable column, isNull is asked first so that SQL NULL becomes Java null
            // and never reaches getString.
            final String col2 = cursor.isNull(2) ? null : cursor.getString(2);
            final String col3 = cursor.isNull(3) ? null : cursor.getString(3);
            final String col4 = cursor.isNull(4) ? null : cursor.getString(4);
            final String col5 = cursor.isNull(5) ? null : cursor.getString(5);
            final String col6 = cursor.isNull(6) ? null : cursor.getString(6);
            final String col7 = cursor.isNull(7) ? null : cursor.getString(7);
            final String col8 = cursor.isNull(8) ? null : cursor.getString(8);
            final String col9 = cursor.isNull(9) ? null : cursor.getString(9);
            final String col10 = cursor.isNull(10) ? null : cursor.getString(10);
            final String col11 = cursor.isNull(11) ? null : cursor.getString(11);
            final String col12 = cursor.isNull(12) ? null : cursor.getString(12);
            // The two arms of the ternary are null and an int, so Java boxes the int into an
            // Integer. A NULL column therefore gives a null Integer, not 0. Positions 13 and 14
            // both work this way.
            final Integer col13 = cursor.isNull(13) ? null : cursor.getInt(13);
            final Integer col14 = cursor.isNull(14) ? null : cursor.getInt(14);
            final String col15 = cursor.isNull(15) ? null : cursor.getString(15);
            // Position 16 is boxed into a Long in the same way, so a NULL there reaches Profile as
            // null, not 0L.
            final Long col16 = cursor.isNull(16) ? null : cursor.getLong(16);
            // With reads by position, an extra or reordered column in the query shifts later
            // values into the wrong constructor arguments, because nothing here checks column
            // names.
            final Profile ent = new Profile(col0, col1, col2, col3, col4, col5, col6, col7, col8, col9, col10, col11, col12, col13, col14, col15, col16);
            out.add(ent);
          }
          // Same List-to-raw-ArrayList cast as in the Conversation branches.
          return (ArrayList<?>) out;
        }
      // Cases 3 to 6 and 8 to 10 each repeat the by-name Profile mapping that readProfiles
      // performs for case 11. These seven inline copies and the helper must be kept in step with
      // one another.
      case 3:
        {
          // The seventeen Profile columns are looked up by name, so the query may return them in
          // any order and may include other columns, as long as these names are present.
          final int col0 = CursorColumns.columnIndex(cursor, "uid");
          final int col1 = CursorColumns.columnIndex(cursor, "ruid");
          final int col2 = CursorColumns.columnIndex(cursor, "fullName");
          final int col3 = CursorColumns.columnIndex(cursor, "firstName");
          final int col4 = CursorColumns.columnIndex(cursor, "middleName");
          final int col5 = CursorColumns.columnIndex(cursor, "lastName");
          final int col6 = CursorColumns.columnIndex(cursor, "prefix");
          final int col7 = CursorColumns.columnIndex(cursor, "jobTitle");
          final int col8 = CursorColumns.columnIndex(cursor, "company");
          final int col9 = CursorColumns.columnIndex(cursor, "department");
          final int col10 = CursorColumns.columnIndex(cursor, "picture");
          final int col11 = CursorColumns.columnIndex(cursor, "phone");
          final int col12 = CursorColumns.columnIndex(cursor, "email");
          final int col13 = CursorColumns.columnIndex(cursor, "sort");
          final int col14 = CursorColumns.columnIndex(cursor, "sortInitial");
          final int col15 = CursorColumns.columnIndex(cursor, "content");
          final int col16 = CursorColumns.columnIndex(cursor, "lastUpdated");
          // Capacity set from getCount, as before.
          final List<Profile> out = new ArrayList<>(cursor.getCount());
          while (cursor.moveToNext()) {
            // uid and ruid are read with no isNull check, like positions 0 and 1 in case 2.
            final String col0$0 = cursor.getString(col0);
            final String col1$0 = cursor.getString(col1);
            final String col2$0 = cursor.isNull(col2) ? null : cursor.getString(col2);
            // Name columns, job fields, picture, phone and email are all optional. Each one
            // becomes null for a SQL NULL, through the same isNull guard.
            final String col3$0 = cursor.isNull(col3) ? null : cursor.getString(col3);
            final String col4$0 = cursor.isNull(col4) ? null : cursor.getString(col4);
            final String col5$0 = cursor.isNull(col5) ? null : cursor.getString(col5);
            final String col6$0 = cursor.isNull(col6) ? null : cursor.getString(col6);
            final String col7$0 = cursor.isNull(col7) ? null : cursor.getString(col7);
            final String col8$0 = cursor.isNull(col8) ? null : cursor.getString(col8);
            final String col9$0 = cursor.isNull(col9) ? null : cursor.getString(col9);
            final String col10$0 = cursor.isNull(col10) ? null : cursor.getString(col10);
            final String col11$0 = cursor.isNull(col11) ? null : cursor.getString(col11);
            final String col12$0 = cursor.isNull(col12) ? null : cursor.getString(col12);
            // sort and sortInitial are boxed into Integer, so a NULL column gives null, not 0.
            final Integer col13$0 = cursor.isNull(col13) ? null : cursor.getInt(col13);
            final Integer col14$0 = cursor.isNull(col14) ? null : cursor.getInt(col14);
            final String col15$0 = cursor.isNull(col15) ? null : cursor.getString(col15);
            // lastUpdated is boxed into a Long the same way.
            final Long col16$0 = cursor.isNull(col16) ? null : cursor.getLong(col16);
            // Constructor order matches case 2, so for the same row data both kinds build equal
            // Profile field values. The only difference is how the columns are located.
            final Profile ent = new Profile(col0$0, col1$0, col2$0, col3$0, col4$0, col5$0, col6$0, col7$0, col8$0, col9$0, col10$0, col11$0, col12$0, col13$0, col14$0, col15$0, col16$0);
            out.add(ent);
          }
          return (ArrayList<?>) out;
        }
      // Same code as case 3, line for line.
      case 4:
        {
          final int col0 = CursorColumns.columnIndex(cursor, "uid");
          final int col1 = CursorColumns.columnIndex(cursor, "ruid");
          final int col2 = CursorColumns.columnIndex(cursor, "fullName");
          final int col3 = CursorColumns.columnIndex(cursor, "firstName");
          final int col4 = CursorColumns.columnIndex(cursor, "middleName");
          final int col5 = CursorColumns.columnIndex(cursor, "lastName");
          final int col6 = CursorColumns.columnIndex(cursor, "prefix");
          final int col7 = CursorColumns.columnIndex(cursor, "jobTitle");
          final int col8 = CursorColumns.columnIndex(cursor, "company");
          final int col9 = CursorColumns.columnIndex(cursor, "department");
          final int col10 = CursorColumns.columnIndex(cursor, "picture");
          final int col11 = CursorColumns.columnIndex(cursor, "phone");
          final int col12 = CursorColumns.columnIndex(cursor, "email");
          final int col13 = CursorColumns.columnIndex(cursor, "sort");
          final int col14 = CursorColumns.columnIndex(cursor, "sortInitial");
          final int col15 = CursorColumns.columnIndex(cursor, "content");
          final int col16 = CursorColumns.columnIndex(cursor, "lastUpdated");
          // Same capacity hint and loop shape as case 3.
          final List<Profile> out = new ArrayList<>(cursor.getCount());
          while (cursor.moveToNext()) {
            final String col0$0 = cursor.getString(col0);
            final String col1$0 = cursor.getString(col1);
            final String col2$0 = cursor.isNull(col2) ? null : cursor.getString(col2);
            final String col3$0 = cursor.isNull(col3) ? null : cursor.getString(col3);
            final String col4$0 = cursor.isNull(col4) ? null : cursor.getString(col4);
            final String col5$0 = cursor.isNull(col5) ? null : cursor.getString(col5);
            final String col6$0 = cursor.isNull(col6) ? null : cursor.getString(col6);
            final String col7$0 = cursor.isNull(col7) ? null : cursor.getString(col7);
            final String col8$0 = cursor.isNull(col8) ? null : cursor.getString(col8);
            final String col9$0 = cursor.isNull(col9) ? null : cursor.getString(col9);
            final String col10$0 = cursor.isNull(col10) ? null : cursor.getString(col10);
            final String col11$0 = cursor.isNull(col11) ? null : cursor.getString(col11);
            final String col12$0 = cursor.isNull(col12) ? null : cursor.getString(col12);
            final Integer col13$0 = cursor.isNull(col13) ? null : cursor.getInt(col13);
            final Integer col14$0 = cursor.isNull(col14) ? null : cursor.getInt(col14);
            final String col15$0 = cursor.isNull(col15) ? null : cursor.getString(col15);
            final Long col16$0 = cursor.isNull(col16) ? null : cursor.getLong(col16);
            final Profile ent = new Profile(col0$0, col1$0, col2$0, col3$0, col4$0, col5$0, col6$0, col7$0, col8$0, col9$0, col10$0, col11$0, col12$0, col13$0, col14$0, col15$0, col16$0);
            out.add(ent);
          }
          return (ArrayList<?>) out;
        }
      // Same code as case 3, line for line.
      case 5:
        {
          final int col0 = CursorColumns.columnIndex(cursor, "uid");
          final int col1 = CursorColumns.columnIndex(cursor, "ruid");
          final int col2 = CursorColumns.columnIndex(cursor, "fullName");
          final int col3 = CursorColumns.columnIndex(cursor, "firstName");
          final int col4 = CursorColumns.columnIndex(cursor, "middleName");
          final int col5 = CursorColumns.columnIndex(cursor, "lastName");
          final int col6 = CursorColumns.columnIndex(cursor, "prefix");
          final int col7 = CursorColumns.columnIndex(cursor, "jobTitle");
          final int col8 = CursorColumns.columnIndex(cursor, "company");
          final int col9 = CursorColumns.columnIndex(cursor, "department");
          final int col10 = CursorColumns.columnIndex(cursor, "picture");
          final int col11 = CursorColumns.columnIndex(cursor, "phone");
          final int col12 = CursorColumns.columnIndex(cursor, "email");
          final int col13 = CursorColumns.columnIndex(cursor, "sort");
          final int col14 = CursorColumns.columnIndex(cursor, "sortInitial");
          final int col15 = CursorColumns.columnIndex(cursor, "content");
          final int col16 = CursorColumns.columnIndex(cursor, "lastUpdated");
          final List<Profile> out = new ArrayList<>(cursor.getCount());
          while (cursor.moveToNext()) {
            final String col0$0 = cursor.getString(col0);
            final String col1$0 = cursor.getString(col1);
            final String col2$0 = cursor.isNull(col2) ? null : cursor.getString(col2);
            final String col3$0 = cursor.isNull(col3) ? null : cursor.getString(col3);
            final String col4$0 = cursor.isNull(col4) ? null : cursor.getString(col4);
            final String col5$0 = cursor.isNull(col5) ? null : cursor.getString(col5);
            final String col6$0 = cursor.isNull(col6) ? null : cursor.getString(col6);
            final String col7$0 = cursor.isNull(col7) ? null : cursor.getString(col7);
            final String col8$0 = cursor.isNull(col8) ? null : cursor.getString(col8);
            final String col9$0 = cursor.isNull(col9) ? null : cursor.getString(col9);
            final String col10$0 = cursor.isNull(col10) ? null : cursor.getString(col10);
            final String col11$0 = cursor.isNull(col11) ? null : cursor.getString(col11);
            final String col12$0 = cursor.isNull(col12) ? null : cursor.getString(col12);
            final Integer col13$0 = cursor.isNull(col13) ? null : cursor.getInt(col13);
            final Integer col14$0 = cursor.isNull(col14) ? null : cursor.getInt(col14);
            final String col15$0 = cursor.isNull(col15) ? null : cursor.getString(col15);
            final Long col16$0 = cursor.isNull(col16) ? null : cursor.getLong(col16);
            final Profile ent = new Profile(col0$0, col1$0, col2$0, col3$0, col4$0, col5$0, col6$0, col7$0, col8$0, col9$0, col10$0, col11$0, col12$0, col13$0, col14$0, col15$0, col16$0);
            out.add(ent);
          }
          return (ArrayList<?>) out;
        }
      // Same code as case 3, line for line.
      case 6:
        {
          final int col0 = CursorColumns.columnIndex(cursor, "uid");
          final int col1 = CursorColumns.columnIndex(cursor, "ruid");
          final int col2 = CursorColumns.columnIndex(cursor, "fullName");
          final int col3 = CursorColumns.columnIndex(cursor, "firstName");
          final int col4 = CursorColumns.columnIndex(cursor, "middleName");
          final int col5 = CursorColumns.columnIndex(cursor, "lastName");
          final int col6 = CursorColumns.columnIndex(cursor, "prefix");
          final int col7 = CursorColumns.columnIndex(cursor, "jobTitle");
          final int col8 = CursorColumns.columnIndex(cursor, "company");
          final int col9 = CursorColumns.columnIndex(cursor, "department");
          final int col10 = CursorColumns.columnIndex(cursor, "picture");
          final int col11 = CursorColumns.columnIndex(cursor, "phone");
          final int col12 = CursorColumns.columnIndex(cursor, "email");
          final int col13 = CursorColumns.columnIndex(cursor, "sort");
          final int col14 = CursorColumns.columnIndex(cursor, "sortInitial");
          final int col15 = CursorColumns.columnIndex(cursor, "content");
          final int col16 = CursorColumns.columnIndex(cursor, "lastUpdated");
          final List<Profile> out = new ArrayList<>(cursor.getCount());
          while (cursor.moveToNext()) {
            final String col0$0 = cursor.getString(col0);
            final String col1$0 = cursor.getString(col1);
            final String col2$0 = cursor.isNull(col2) ? null : cursor.getString(col2);
            final String col3$0 = cursor.isNull(col3) ? null : cursor.getString(col3);
            final String col4$0 = cursor.isNull(col4) ? null : cursor.getString(col4);
            final String col5$0 = cursor.isNull(col5) ? null : cursor.getString(col5);
            final String col6$0 = cursor.isNull(col6) ? null : cursor.getString(col6);
            final String col7$0 = cursor.isNull(col7) ? null : cursor.getString(col7);
            final String col8$0 = cursor.isNull(col8) ? null : cursor.getString(col8);
            final String col9$0 = cursor.isNull(col9) ? null : cursor.getString(col9);
            final String col10$0 = cursor.isNull(col10) ? null : cursor.getString(col10);
            final String col11$0 = cursor.isNull(col11) ? null : cursor.getString(col11);
            final String col12$0 = cursor.isNull(col12) ? null : cursor.getString(col12);
            final Integer col13$0 = cursor.isNull(col13) ? null : cursor.getInt(col13);
            final Integer col14$0 = cursor.isNull(col14) ? null : cursor.getInt(col14);
            final String col15$0 = cursor.isNull(col15) ? null : cursor.getString(col15);
            final Long col16$0 = cursor.isNull(col16) ? null : cursor.getLong(col16);
            final Profile ent = new Profile(col0$0, col1$0, col2$0, col3$0, col4$0, col5$0, col6$0, col7$0, col8$0, col9$0, col10$0, col11$0, col12$0, col13$0, col14$0, col15$0, col16$0);
            out.add(ent);
          }
          return (ArrayList<?>) out;
        }
      // Case 7 repeats case 2: reads by position from index 0 to 16, with no name lookup.
      case 7:
        {
          // Capacity hint from getCount.
          final List<Profile> out = new ArrayList<>(cursor.getCount());
          while (cursor.moveToNext()) {
            // Example: if the query listed ruid first and uid second, col0 would hold the ruid
            // text, and the Profile would receive the two swapped, since no name is checked here.
            final String col0 = cursor.getString(0);
            final String col1 = cursor.getString(1);
            final String col2 = cursor.isNull(2) ? null : cursor.getString(2);
            final String col3 = cursor.isNull(3) ? null : cursor.getString(3);
            final String col4 = cursor.isNull(4) ? null : cursor.getString(4);
            final String col5 = cursor.isNull(5) ? null : cursor.getString(5);
            final String col6 = cursor.isNull(6) ? null : cursor.getString(6);
            final String col7 = cursor.isNull(7) ? null : cursor.getString(7);
            final String col8 = cursor.isNull(8) ? null : cursor.getString(8);
            final String col9 = cursor.isNull(9) ? null : cursor.getString(9);
            final String col10 = cursor.isNull(10) ? null : cursor.getString(10);
            final String col11 = cursor.isNull(11) ? null : cursor.getString(11);
            final String col12 = cursor.isNull(12) ? null : cursor.getString(12);
            final Integer col13 = cursor.isNull(13) ? null : cursor.getInt(13);
            final Integer col14 = cursor.isNull(14) ? null : cursor.getInt(14);
            final String col15 = cursor.isNull(15) ? null : cursor.getString(15);
            final Long col16 = cursor.isNull(16) ? null : cursor.getLong(16);
            final Profile ent = new Profile(col0, col1, col2, col3, col4, col5, col6, col7, col8, col9, col10, col11, col12, col13, col14, col15, col16);
            out.add(ent);
          }
          return (ArrayList<?>) out;
        }
      // Same code as case 3, line for line.
      case 8:
        {
          final int col0 = CursorColumns.columnIndex(cursor, "uid");
          final int col1 = CursorColumns.columnIndex(cursor, "ruid");
          final int col2 = CursorColumns.columnIndex(cursor, "fullName");
          final int col3 = CursorColumns.columnIndex(cursor, "firstName");
          final int col4 = CursorColumns.columnIndex(cursor, "middleName");
          final int col5 = CursorColumns.columnIndex(cursor, "lastName");
          final int col6 = CursorColumns.columnIndex(cursor, "prefix");
          final int col7 = CursorColumns.columnIndex(cursor, "jobTitle");
          final int col8 = CursorColumns.columnIndex(cursor, "company");
          final int col9 = CursorColumns.columnIndex(cursor, "department");
          final int col10 = CursorColumns.columnIndex(cursor, "picture");
          final int col11 = CursorColumns.columnIndex(cursor, "phone");
          final int col12 = CursorColumns.columnIndex(cursor, "email");
          final int col13 = CursorColumns.columnIndex(cursor, "sort");
          final int col14 = CursorColumns.columnIndex(cursor, "sortInitial");
          final int col15 = CursorColumns.columnIndex(cursor, "content");
          final int col16 = CursorColumns.columnIndex(cursor, "lastUpdated");
          final List<Profile> out = new ArrayList<>(cursor.getCount());
          while (cursor.moveToNext()) {
            final String col0$0 = cursor.getString(col0);
            final String col1$0 = cursor.getString(col1);
            final String col2$0 = cursor.isNull(col2) ? null : cursor.getString(col2);
            final String col3$0 = cursor.isNull(col3) ? null : cursor.getString(col3);
            final String col4$0 = cursor.isNull(col4) ? null : cursor.getString(col4);
            final String col5$0 = cursor.isNull(col5) ? null : cursor.getString(col5);
            final String col6$0 = cursor.isNull(col6) ? null : cursor.getString(col6);
            final String col7$0 = cursor.isNull(col7) ? null : cursor.getString(col7);
            final String col8$0 = cursor.isNull(col8) ? null : cursor.getString(col8);
            final String col9$0 = cursor.isNull(col9) ? null : cursor.getString(col9);
            final String col10$0 = cursor.isNull(col10) ? null : cursor.getString(col10);
            final String col11$0 = cursor.isNull(col11) ? null : cursor.getString(col11);
            final String col12$0 = cursor.isNull(col12) ? null : cursor.getString(col12);
            final Integer col13$0 = cursor.isNull(col13) ? null : cursor.getInt(col13);
            final Integer col14$0 = cursor.isNull(col14) ? null : cursor.getInt(col14);
            final String col15$0 = cursor.isNull(col15) ? null : cursor.getString(col15);
            final Long col16$0 = cursor.isNull(col16) ? null : cursor.getLong(col16);
            final Profile ent = new Profile(col0$0, col1$0, col2$0, col3$0, col4$0, col5$0, col6$0, col7$0, col8$0, col9$0, col10$0, col11$0, col12$0, col13$0, col14$0, col15$0, col16$0);
            out.add(ent);
          }
          return (ArrayList<?>) out;
        }
      // Same code as case 3, line for line.
      case 9:
        {
          final int col0 = CursorColumns.columnIndex(cursor, "uid");
          final int col1 = CursorColumns.columnIndex(cursor, "ruid");
          final int col2 = CursorColumns.columnIndex(cursor, "fullName");
          final int col3 = CursorColumns.columnIndex(cursor, "firstName");
          final int col4 = CursorColumns.columnIndex(cursor, "middleName");
          final int col5 = CursorColumns.columnIndex(cursor, "lastName");
          final int col6 = CursorColumns.columnIndex(cursor, "prefix");
          final int col7 = CursorColumns.columnIndex(cursor, "jobTitle");
          final int col8 = CursorColumns.columnIndex(cursor, "company");
          final int col9 = CursorColumns.columnIndex(cursor, "department");
          final int col10 = CursorColumns.columnIndex(cursor, "picture");
          final int col11 = CursorColumns.columnIndex(cursor, "phone");
          final int col12 = CursorColumns.columnIndex(cursor, "email");
          final int col13 = CursorColumns.columnIndex(cursor, "sort");
          final int col14 = CursorColumns.columnIndex(cursor, "sortInitial");
          final int col15 = CursorColumns.columnIndex(cursor, "content");
          final int col16 = CursorColumns.columnIndex(cursor, "lastUpdated");
          final List<Profile> out = new ArrayList<>(cursor.getCount());
          while (cursor.moveToNext()) {
            final String col0$0 = cursor.getString(col0);
            final String col1$0 = cursor.getString(col1);
            final String col2$0 = cursor.isNull(col2) ? null : cursor.getString(col2);
            final String col3$0 = cursor.isNull(col3) ? null : cursor.getString(col3);
            final String col4$0 = cursor.isNull(col4) ? null : cursor.getString(col4);
            final String col5$0 = cursor.isNull(col5) ? null : cursor.getString(col5);
            final String col6$0 = cursor.isNull(col6) ? null : cursor.getString(col6);
            final String col7$0 = cursor.isNull(col7) ? null : cursor.getString(col7);
            final String col8$0 = cursor.isNull(col8) ? null : cursor.getString(col8);
            final String col9$0 = cursor.isNull(col9) ? null : cursor.getString(col9);
            final String col10$0 = cursor.isNull(col10) ? null : cursor.getString(col10);
            final String col11$0 = cursor.isNull(col11) ? null : cursor.getString(col11);
            final String col12$0 = cursor.isNull(col12) ? null : cursor.getString(col12);
            final Integer col13$0 = cursor.isNull(col13) ? null : cursor.getInt(col13);
            final Integer col14$0 = cursor.isNull(col14) ? null : cursor.getInt(col14);
            final String col15$0 = cursor.isNull(col15) ? null : cursor.getString(col15);
            final Long col16$0 = cursor.isNull(col16) ? null : cursor.getLong(col16);
            final Profile ent = new Profile(col0$0, col1$0, col2$0, col3$0, col4$0, col5$0, col6$0, col7$0, col8$0, col9$0, col10$0, col11$0, col12$0, col13$0, col14$0, col15$0, col16$0);
            out.add(ent);
          }
          return (ArrayList<?>) out;
        }
      // Same code as case 3, line for line. It is the last inline copy before case 11 hands the
      // same work to readProfiles.
      case 10:
        {
          final int col0 = CursorColumns.columnIndex(cursor, "uid");
          final int col1 = CursorColumns.columnIndex(cursor, "ruid");
          final int col2 = CursorColumns.columnIndex(cursor, "fullName");
          final int col3 = CursorColumns.columnIndex(cursor, "firstName");
          final int col4 = CursorColumns.columnIndex(cursor, "middleName");
          final int col5 = CursorColumns.columnIndex(cursor, "lastName");
          final int col6 = CursorColumns.columnIndex(cursor, "prefix");
          final int col7 = CursorColumns.columnIndex(cursor, "jobTitle");
          final int col8 = CursorColumns.columnIndex(cursor, "company");
          final int col9 = CursorColumns.columnIndex(cursor, "department");
          final int col10 = CursorColumns.columnIndex(cursor, "picture");
          final int col11 = CursorColumns.columnIndex(cursor, "phone");
          final int col12 = CursorColumns.columnIndex(cursor, "email");
          final int col13 = CursorColumns.columnIndex(cursor, "sort");
          final int col14 = CursorColumns.columnIndex(cursor, "sortInitial");
          final int col15 = CursorColumns.columnIndex(cursor, "content");
          final int col16 = CursorColumns.columnIndex(cursor, "lastUpdated");
          final List<Profile> out = new ArrayList<>(cursor.getCount());
          while (cursor.moveToNext()) {
            final String col0$0 = cursor.getString(col0);
            final String col1$0 = cursor.getString(col1);
            final String col2$0 = cursor.isNull(col2) ? null : cursor.getString(col2);
            final String col3$0 = cursor.isNull(col3) ? null : cursor.getString(col3);
            final String col4$0 = cursor.isNull(col4) ? null : cursor.getString(col4);
            final String col5$0 = cursor.isNull(col5) ? null : cursor.getString(col5);
            final String col6$0 = cursor.isNull(col6) ? null : cursor.getString(col6);
            final String col7$0 = cursor.isNull(col7) ? null : cursor.getString(col7);
            final String col8$0 = cursor.isNull(col8) ? null : cursor.getString(col8);
            final String col9$0 = cursor.isNull(col9) ? null : cursor.getString(col9);
            final String col10$0 = cursor.isNull(col10) ? null : cursor.getString(col10);
            final String col11$0 = cursor.isNull(col11) ? null : cursor.getString(col11);
            final String col12$0 = cursor.isNull(col12) ? null : cursor.getString(col12);
            final Integer col13$0 = cursor.isNull(col13) ? null : cursor.getInt(col13);
            final Integer col14$0 = cursor.isNull(col14) ? null : cursor.getInt(col14);
            final String col15$0 = cursor.isNull(col15) ? null : cursor.getString(col15);
            final Long col16$0 = cursor.isNull(col16) ? null : cursor.getLong(col16);
            final Profile ent = new Profile(col0$0, col1$0, col2$0, col3$0, col4$0, col5$0, col6$0, col7$0, col8$0, col9$0, col10$0, col11$0, col12$0, col13$0, col14$0, col15$0, col16$0);
            out.add(ent);
          }
          return (ArrayList<?>) out;
        }
      // Case 11 reaches the same by-name Profile mapping through readProfiles, not through an
      // inline copy.
      case 11:
        // readProfiles reads from the same cursor at its current position, so the same rules on
        // positioning and closing hold as in the inline branches.
        return readProfiles(cursor);
      // default has no block braces, so its locals share the switch's scope. Names such as col0 do
      // not clash only because every case above declares its own inside braces.
      default:
        // The eleven SearchResult column positions are looked up by name before the loop.
        final int col0 = CursorColumns.columnIndex(cursor, "id");
        final int col1 = CursorColumns.columnIndex(cursor, "engine");
        final int col2 = CursorColumns.columnIndex(cursor, "url");
        final int col3 = CursorColumns.columnIndex(cursor, "title");
        final int col4 = CursorColumns.columnIndex(cursor, "summary");
        final int col5 = CursorColumns.columnIndex(cursor, "authors");
        final int col6 = CursorColumns.columnIndex(cursor, "created");
        final int col7 = CursorColumns.columnIndex(cursor, "contentType");
        final int col8 = CursorColumns.columnIndex(cursor, "contentDescription");
        final int col9 = CursorColumns.columnIndex(cursor, "attachments");
        final int col10 = CursorColumns.columnIndex(cursor, "sort");
        // The SearchResult list is sized from getCount, like the others.
        final List<SearchResult> out = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
          // id, engine and url are the required columns in this branch and are read with no isNull
          // check.
          final String col0$0 = cursor.getString(col0);
          final String col1$0 = cursor.getString(col1);
          final String col2$0 = cursor.getString(col2);
          final String col3$0 = cursor.isNull(col3) ? null : cursor.getString(col3);
          final String col4$0 = cursor.isNull(col4) ? null : cursor.getString(col4);
          final String col5$0 = cursor.isNull(col5) ? null : cursor.getString(col5);
          // Authors are stored comma-separated
          final List<String> authors = col5$0 == null ? null : kotlin.text.StringsKt.split(col5$0, new String[]{","}, false, 0);
          // created goes through DbUtil.toDate with null for a SQL NULL, as the Conversation dates
          // do.
          final Date col6$0 = DbUtil.toDate(cursor.isNull(col6) ? null : cursor.getString(col6));
          final String col7$0 = cursor.isNull(col7) ? null : cursor.getString(col7);
          final String col8$0 = cursor.isNull(col8) ? null : cursor.getString(col8);
          final String col9$0 = cursor.isNull(col9) ? null : cursor.getString(col9);
          // sort is read here as a primitive int with no isNull check, unlike the boxed sort in
          // the Profile branches.
          final int col10$0 = cursor.getInt(col10);
          // The constructor receives the split authors list, not the raw text from col5.
          final SearchResult ent = new SearchResult(col0$0, col1$0, col2$0, col3$0, col4$0, authors, col6$0, col7$0, col8$0, col9$0, col10$0);
          out.add(ent);
        }
        // Returns a raw ArrayList of SearchResult, cast as in the other branches.
        return (ArrayList<?>) out;
    }
  }

  /**
   * Maps Profile rows by column name exactly as cases 3 to 6 and 8 to 10 do inline. Only case 11
   * calls it.
   */
  private final ArrayList readProfiles(Cursor cursor) {
    // The name lookups run once per call, before any row is read.
    final int col0 = CursorColumns.columnIndex(cursor, "uid");
    final int col1 = CursorColumns.columnIndex(cursor, "ruid");
    final int col2 = CursorColumns.columnIndex(cursor, "fullName");
    final int col3 = CursorColumns.columnIndex(cursor, "firstName");
    final int col4 = CursorColumns.columnIndex(cursor, "middleName");
    final int col5 = CursorColumns.columnIndex(cursor, "lastName");
    final int col6 = CursorColumns.columnIndex(cursor, "prefix");
    final int col7 = CursorColumns.columnIndex(cursor, "jobTitle");
    final int col8 = CursorColumns.columnIndex(cursor, "company");
    final int col9 = CursorColumns.columnIndex(cursor, "department");
    final int col10 = CursorColumns.columnIndex(cursor, "picture");
    final int col11 = CursorColumns.columnIndex(cursor, "phone");
    final int col12 = CursorColumns.columnIndex(cursor, "email");
    final int col13 = CursorColumns.columnIndex(cursor, "sort");
    final int col14 = CursorColumns.columnIndex(cursor, "sortInitial");
    final int col15 = CursorColumns.columnIndex(cursor, "content");
    final int col16 = CursorColumns.columnIndex(cursor, "lastUpdated");
    // Capacity hint from getCount. The list still grows past it if needed.
    final List<Profile> out = new ArrayList<>(cursor.getCount());
    // Reads every remaining row from the cursor's current position onward.
    while (cursor.moveToNext()) {
      // uid and ruid are read with no isNull check.
      final String col0$0 = cursor.getString(col0);
      final String col1$0 = cursor.getString(col1);
      final String col2$0 = cursor.isNull(col2) ? null : cursor.getString(col2);
      final String col3$0 = cursor.isNull(col3) ? null : cursor.getString(col3);
      final String col4$0 = cursor.isNull(col4) ? null : cursor.getString(col4);
      final String col5$0 = cursor.isNull(col5) ? null : cursor.getString(col5);
      final String col6$0 = cursor.isNull(col6) ? null : cursor.getString(col6);
      final String col7$0 = cursor.isNull(col7) ? null : cursor.getString(col7);
      final String col8$0 = cursor.isNull(col8) ? null : cursor.getString(col8);
      final String col9$0 = cursor.isNull(col9) ? null : cursor.getString(col9);
      final String col10$0 = cursor.isNull(col10) ? null : cursor.getString(col10);
      final String col11$0 = cursor.isNull(col11) ? null : cursor.getString(col11);
      final String col12$0 = cursor.isNull(col12) ? null : cursor.getString(col12);
      // sort and sortInitial are boxed into Integer, so a NULL stays null.
      final Integer col13$0 = cursor.isNull(col13) ? null : cursor.getInt(col13);
      final Integer col14$0 = cursor.isNull(col14) ? null : cursor.getInt(col14);
      final String col15$0 = cursor.isNull(col15) ? null : cursor.getString(col15);
      // lastUpdated is boxed into a Long, so a NULL stays null.
      final Long col16$0 = cursor.isNull(col16) ? null : cursor.getLong(col16);
      // Argument order matches the other Profile branches, so the helper and the inline copies
      // build the same objects.
      final Profile ent = new Profile(col0$0, col1$0, col2$0, col3$0, col4$0, col5$0, col6$0, col7$0, col8$0, col9$0, col10$0, col11$0, col12$0, col13$0, col14$0, col15$0, col16$0);
      out.add(ent);
    }
    // Goes back through convertRows, which returns it to its caller unchanged.
    return (ArrayList<?>) out;
  }
}
