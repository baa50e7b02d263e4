/*
 * Turns the rows of a stored Room query into Channel objects, or into a single Integer, on
 * whatever thread runs this Callable. call() takes the database from the ChannelDao, opens a
 * cursor for this.query through DBUtil.query, copies twelve columns per row into the Channel
 * constructor, and closes the cursor in a finally block. The int kind picks the result shape: a
 * list of every row, the first row or null, or the Integer in column 0. Some kinds find columns by
 * name before iterating, while others read fixed positions 0 to 11. The transactional kinds mark
 * success only after the whole result is built.
 */
package app.article2;

import android.database.Cursor;

import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;
import com.renmetix.androidcore.engine.database.entity.Channel;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;

/*
 * Runs a channel query; kind selects the query shape and whether it runs in a transaction.
 */
public final class ChannelQueryTask implements Callable<Object> {
    /**
     * Chosen once at construction and read by both call() and finalize(). Values 0 to 7 select a
     * case in call(), every other value takes the path after the switch, and only 8 changes what
     * finalize() does.
     */
    public final int kind;
    /**
     * Source of the database handle. Every branch of call() casts its database field to
     * CoreDatabase_Impl, so a database of another type fails with ClassCastException before any
     * query runs.
     */
    public final ChannelDao store;
    /**
     * The SQL query handed to DBUtil.query. It is distinct from the local Cursor also named query
     * inside call(). Code that means this SQL object writes this.query or a local copy named
     * sqlQuery or roomQuery.
     */
    public final app.transaction.SqlQuery query;

    /**
     * Stores its arguments as given, without checking them. A null store fails only later, when
     * call() reads store.database.
     */
    public ChannelQueryTask(final ChannelDao store, final app.transaction.SqlQuery query, final int kind) {
        this.kind = kind;
        this.store = store;
        this.query = query;
    }

    /**
     * Returns a java.util.ArrayList of Channel for kinds 0, 1, 2, 5, 6 and every unlisted kind, a
     * Channel or null for kinds 3 and 4, and an Integer for kind 7. Callers must cast the Object
     * result to match the kind they constructed. Exceptions from the cursor or the column lookups
     * reach the caller after the finally blocks have run.
     */
    @Override
    public final Object call() {
        // Shared locals that are used only by kinds 0, 2 and 5, which assign them before opening
        // the cursor. Kinds 1, 3, 4, 6 and 7 declare their own final copies instead.
        CoreDatabase_Impl coreDatabase_Impl;
        app.transaction.SqlQuery sqlQuery;
        // The Cursor for the current branch. Every branch, including the path after the switch,
        // assigns it from DBUtil.query and closes it in a finally block.
        Cursor query;
        // Every case either returns from inside its try or throws, so no case falls through into
        // the next one.
        switch (this.kind) {
            // Kind 0 runs without a transaction, finds columns by name and returns every row as a
            // list. Kinds 2 and 5 run the same steps line for line, so the three kinds return the
            // same shape only while their mappings stay alike.
            case 0: {
                coreDatabase_Impl = (CoreDatabase_Impl) this.store.database;
                sqlQuery = this.query;
                // Passes false as Room's maybeCopy argument, so the cursor is used as returned and
                // is not copied into memory first. The cursor is opened before the try, so the
                // finally below covers only a cursor that exists.
                query = androidx.room.util.DBUtil.query(coreDatabase_Impl, sqlQuery, false);
                // The try starts right after the cursor opens. The column lookups, the row reads
                // and the return therefore all share the one finally that closes the cursor and
                // releases the query.
                try {
                    // Each of the twelve column indices is looked up by name once, before the
                    // loop, and reused for every row, so these kinds do not depend on the order of
                    // columns in the select list. A lookup that throws still reaches the finally.
                    final int idIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "id");
                    final int categoryIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "category");
                    final int typeIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "type");
                    final int infoIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "info");
                    final int titleIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "title");
                    final int rootIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "root");
                    final int sortIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "sort");
                    final int userSortIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "user_sort");
                    final int checksumIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "checksum");
                    final int eventStartIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "eventStart");
                    final int eventEndIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "eventEnd");
                    final int languageIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "language");
                    // Sized to the row count so the list does not grow while rows are added. An
                    // empty result gives a capacity of 0 and an empty list, never null.
                    final ArrayList list = new ArrayList<Object>(query.getCount());
                    // A fresh cursor sits before the first row, so the first moveToNext lands on
                    // row 0 and the loop stops after the last row. With 5 rows, the body runs 5
                    // times.
                    while (query.moveToNext()) {
                        // id and category are read without an isNull check. type, info, title and
                        // the four trailing text columns pass null through when the column is SQL
                        // NULL.
                        final long id = query.getLong(idIndex);
                        final String category = query.getString(categoryIndex);
                        String type;
                        // A SQL NULL reaches Channel as a Java null, and any other value is read
                        // with getString.
                        if (query.isNull(typeIndex)) {
                            type = null;
                        } else {
                            type = query.getString(typeIndex);
                        }
                        String info;
                        if (query.isNull(infoIndex)) {
                            info = null;
                        } else {
                            info = query.getString(infoIndex);
                        }
                        String title;
                        if (query.isNull(titleIndex)) {
                            title = null;
                        } else {
                            title = query.getString(titleIndex);
                        }
                        // SQLite has no boolean type, so root is stored as an integer and any
                        // non-zero value counts as true. For example, 1 and 2 both give true, and
                        // only 0 gives false.
                        final int rootValue = query.getInt(rootIndex);
                        boolean root = false;
                        if (rootValue != 0) {
                            root = true;
                        }
                        // The arguments follow the Channel constructor's order: id, category,
                        // type, info, title, root, sort, userSort, checksum, eventStart, eventEnd,
                        // language. sort and user_sort are read inline here as ints, with no null
                        // check.
                        final Channel channel = new Channel(id, category, type, info, title, root, query.getInt(sortIndex), query.getInt(userSortIndex), query.isNull(checksumIndex) ? null : query.getString(checksumIndex), query.isNull(eventStartIndex) ? null : query.getString(eventStartIndex), query.isNull(eventEndIndex) ? null : query.getString(eventEndIndex), query.isNull(languageIndex) ? null : query.getString(languageIndex));
                        list.add(channel);
                    }
                    // The list is computed before the finally runs, so the caller receives it only
                    // after the cursor is closed and the query released.
                    return list;
                } finally {
                    // Runs whether the loop finished or threw. The cursor is closed first, then
                    // release() is called on the query this task was built with.
                    query.close();
                    sqlQuery.release();
                }
            }
            // Kind 1 uses the same name-based mapping as kind 0, but the whole read runs inside a
            // Room transaction.
            case 1: {
                final app.transaction.SqlQuery roomQuery = this.query;
                final RoomDatabase database = (CoreDatabase_Impl) this.store.database;
                // The transaction starts before the cursor opens. If the query or any row mapping
                // throws, setTransactionSuccessful is skipped and endTransaction in the outer
                // finally ends the transaction without committing it.
                database.beginTransaction();
                try {
                    // The cursor is opened outside the inner try. If DBUtil.query throws, there is
                    // no cursor to close and only the outer finally runs.
                    query = androidx.room.util.DBUtil.query(database, roomQuery, false);
                    try {
                        final int idIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "id");
                        final int categoryIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "category");
                        final int typeIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "type");
                        final int infoIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "info");
                        final int titleIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "title");
                        final int rootIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "root");
                        final int sortIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "sort");
                        int userSortIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "user_sort");
                        int checksumIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "checksum");
                        int eventStartIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "eventStart");
                        int eventEndIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "eventEnd");
                        int languageIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "language");
                        // Same sizing rule as kind 0: an empty result yields an empty list.
                        final ArrayList list = new ArrayList(query.getCount());
                        while (query.moveToNext()) {
                            final long id = query.getLong(idIndex);
                            final String category = query.getString(categoryIndex);
                            String type;
                            if (query.isNull(typeIndex)) {
                                type = null;
                            } else {
                                type = query.getString(typeIndex);
                            }
                            String info;
                            if (query.isNull(infoIndex)) {
                                info = null;
                            } else {
                                info = query.getString(infoIndex);
                            }
                            String title;
                            if (query.isNull(titleIndex)) {
                                title = null;
                            } else {
                                title = query.getString(titleIndex);
                            }
                            // Same integer-to-boolean rule as kind 0, written as one comparison:
                            // any non-zero root value is true.
                            boolean root = query.getInt(rootIndex) != 0;
                            int sort = query.getInt(sortIndex);
                            int userSort = query.getInt(userSortIndex);
                            String checksum;
                            if (query.isNull(checksumIndex)) {
                                checksum = null;
                            } else {
                                checksum = query.getString(checksumIndex);
                            }
                            String eventStart;
                            if (query.isNull(eventStartIndex)) {
                                eventStart = null;
                            } else {
                                eventStart = query.getString(eventStartIndex);
                            }
                            String eventEnd;
                            if (query.isNull(eventEndIndex)) {
                                eventEnd = null;
                            } else {
                                eventEnd = query.getString(eventEndIndex);
                            }
                            String language;
                            if (query.isNull(languageIndex)) {
                                language = null;
                            } else {
                                language = query.getString(languageIndex);
                            }
                            // Unlike kind 0, every value is held in a named local first. The
                            // constructor still receives the same twelve arguments in the same
                            // order.
                            final Channel channel = new Channel(id, category, type, info, title, root, sort, userSort, checksum, eventStart, eventEnd, language);
                            list.add(channel);
                        }
                        // Reached only after the loop has mapped every row. If it were moved
                        // before the loop, the transaction would still commit even when a later
                        // row threw, because Android commits any transaction marked successful
                        // when it ends.
                        database.setTransactionSuccessful();
                        return list;
                    } finally {
                        // This inner finally closes the cursor and calls release() before the outer
                        // finally calls l().
                        query.close();
                        roomQuery.release();
                    }
                } finally {
                    // Runs last and commits only if setTransactionSuccessful was reached.
                    // Otherwise the transaction ends without committing.
                    database.endTransaction();
                }
            }
            // Kind 2 behaves the same as kind 0. The only difference is that root, sort and
            // user_sort are pulled into locals before the constructor call.
            case 2: {
                coreDatabase_Impl = (CoreDatabase_Impl) this.store.database;
                sqlQuery = this.query;
                query = androidx.room.util.DBUtil.query(coreDatabase_Impl, sqlQuery, false);
                try {
                    int idIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "id");
                    int categoryIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "category");
                    int typeIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "type");
                    int infoIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "info");
                    int titleIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "title");
                    int rootIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "root");
                    int sortIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "sort");
                    int userSortIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "user_sort");
                    int checksumIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "checksum");
                    int eventStartIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "eventStart");
                    int eventEndIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "eventEnd");
                    int languageIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "language");
                    final ArrayList list = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        final long id = query.getLong(idIndex);
                        final String category = query.getString(categoryIndex);
                        String type;
                        if (query.isNull(typeIndex)) {
                            type = null;
                        } else {
                            type = query.getString(typeIndex);
                        }
                        String info;
                        if (query.isNull(infoIndex)) {
                            info = null;
                        } else {
                            info = query.getString(infoIndex);
                        }
                        String title;
                        if (query.isNull(titleIndex)) {
                            title = null;
                        } else {
                            title = query.getString(titleIndex);
                        }
                        final boolean root = query.getInt(rootIndex) != 0;
                        final int sort = query.getInt(sortIndex);
                        final int userSort = query.getInt(userSortIndex);
                        String checksum;
                        if (query.isNull(checksumIndex)) {
                            checksum = null;
                        } else {
                            checksum = query.getString(checksumIndex);
                        }
                        String eventStart;
                        if (query.isNull(eventStartIndex)) {
                            eventStart = null;
                        } else {
                            eventStart = query.getString(eventStartIndex);
                        }
                        String eventEnd;
                        if (query.isNull(eventEndIndex)) {
                            eventEnd = null;
                        } else {
                            eventEnd = query.getString(eventEndIndex);
                        }
                        String language;
                        if (query.isNull(languageIndex)) {
                            language = null;
                        } else {
                            language = query.getString(languageIndex);
                        }
                        final Channel channel = new Channel(id, category, type, info, title, root, sort, userSort, checksum, eventStart, eventEnd, language);
                        list.add(channel);
                    }
                    return list;
                } finally {
                    query.close();
                    sqlQuery.release();
                }
            }
            // Kind 3 runs without a transaction, finds columns by name and reads only the first
            // row. Kind 4 repeats these steps exactly.
            case 3: {
                final CoreDatabase_Impl database = (CoreDatabase_Impl) this.store.database;
                final app.transaction.SqlQuery roomQuery = this.query;
                // Opened outside the try, like the cursor of every non-transactional kind.
                query = androidx.room.util.DBUtil.query(database, roomQuery, false);
                try {
                    final int idIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "id");
                    final int categoryIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "category");
                    final int typeIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "type");
                    final int infoIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "info");
                    final int titleIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "title");
                    final int rootIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "root");
                    final int sortIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "sort");
                    final int userSortIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "user_sort");
                    final int checksumIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "checksum");
                    final int eventStartIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "eventStart");
                    final int eventEndIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "eventEnd");
                    final int languageIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "language");
                    Channel channel;
                    // moveToFirst returns false on an empty cursor, and that is what makes the
                    // result null. When the query matches 3 rows, only row 0 becomes a Channel and
                    // rows 1 and 2 are never read.
                    if (query.moveToFirst()) {
                        final long id = query.getLong(idIndex);
                        final String category = query.getString(categoryIndex);
                        String type;
                        if (query.isNull(typeIndex)) {
                            type = null;
                        } else {
                            type = query.getString(typeIndex);
                        }
                        String info;
                        if (query.isNull(infoIndex)) {
                            info = null;
                        } else {
                            info = query.getString(infoIndex);
                        }
                        String title;
                        if (query.isNull(titleIndex)) {
                            title = null;
                        } else {
                            title = query.getString(titleIndex);
                        }
                        final int rootValue = query.getInt(rootIndex);
                        boolean root = false;
                        if (rootValue != 0) {
                            root = true;
                        }
                        final int sort = query.getInt(sortIndex);
                        final int userSort = query.getInt(userSortIndex);
                        String checksum;
                        if (query.isNull(checksumIndex)) {
                            checksum = null;
                        } else {
                            checksum = query.getString(checksumIndex);
                        }
                        String eventStart;
                        if (query.isNull(eventStartIndex)) {
                            eventStart = null;
                        } else {
                            eventStart = query.getString(eventStartIndex);
                        }
                        String eventEnd;
                        if (query.isNull(eventEndIndex)) {
                            eventEnd = null;
                        } else {
                            eventEnd = query.getString(eventEndIndex);
                        }
                        String language;
                        if (query.isNull(languageIndex)) {
                            language = null;
                        } else {
                            language = query.getString(languageIndex);
                        }
                        // Built from row 0 only. The cursor is not advanced afterwards.
                        channel = new Channel(id, category, type, info, title, root, sort, userSort, checksum, eventStart, eventEnd, language);
                    } else {
                        channel = null;
                    }
                    // Returned as Object, so a caller must check for null before using it as a
                    // Channel.
                    return channel;
                } finally {
                    query.close();
                    roomQuery.release();
                }
            }
            // Kind 4 performs the same single-row read as kind 3 and gives the first row's
            // Channel, or null.
            case 4: {
                final CoreDatabase_Impl database = (CoreDatabase_Impl) this.store.database;
                final app.transaction.SqlQuery roomQuery = this.query;
                query = androidx.room.util.DBUtil.query(database, roomQuery, false);
                try {
                    final int idIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "id");
                    final int categoryIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "category");
                    final int typeIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "type");
                    final int infoIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "info");
                    final int titleIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "title");
                    final int rootIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "root");
                    final int sortIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "sort");
                    final int userSortIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "user_sort");
                    final int checksumIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "checksum");
                    final int eventStartIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "eventStart");
                    final int eventEndIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "eventEnd");
                    final int languageIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "language");
                    Channel channel;
                    if (query.moveToFirst()) {
                        final long id = query.getLong(idIndex);
                        final String category = query.getString(categoryIndex);
                        String type;
                        if (query.isNull(typeIndex)) {
                            type = null;
                        } else {
                            type = query.getString(typeIndex);
                        }
                        String info;
                        if (query.isNull(infoIndex)) {
                            info = null;
                        } else {
                            info = query.getString(infoIndex);
                        }
                        String title;
                        if (query.isNull(titleIndex)) {
                            title = null;
                        } else {
                            title = query.getString(titleIndex);
                        }
                        final int rootValue = query.getInt(rootIndex);
                        boolean root = false;
                        if (rootValue != 0) {
                            root = true;
                        }
                        final int sort = query.getInt(sortIndex);
                        final int userSort = query.getInt(userSortIndex);
                        String checksum;
                        if (query.isNull(checksumIndex)) {
                            checksum = null;
                        } else {
                            checksum = query.getString(checksumIndex);
                        }
                        String eventStart;
                        if (query.isNull(eventStartIndex)) {
                            eventStart = null;
                        } else {
                            eventStart = query.getString(eventStartIndex);
                        }
                        String eventEnd;
                        if (query.isNull(eventEndIndex)) {
                            eventEnd = null;
                        } else {
                            eventEnd = query.getString(eventEndIndex);
                        }
                        String language;
                        if (query.isNull(languageIndex)) {
                            language = null;
                        } else {
                            language = query.getString(languageIndex);
                        }
                        channel = new Channel(id, category, type, info, title, root, sort, userSort, checksum, eventStart, eventEnd, language);
                    } else {
                        channel = null;
                    }
                    return channel;
                } finally {
                    query.close();
                    roomQuery.release();
                }
            }
            // Kind 5 follows the same list-building steps as kinds 0 and 2, with no transaction.
            case 5: {
                coreDatabase_Impl = (CoreDatabase_Impl) this.store.database;
                sqlQuery = this.query;
                query = androidx.room.util.DBUtil.query(coreDatabase_Impl, sqlQuery, false);
                try {
                    final int idIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "id");
                    final int categoryIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "category");
                    final int typeIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "type");
                    final int infoIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "info");
                    final int titleIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "title");
                    final int rootIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "root");
                    final int sortIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "sort");
                    final int userSortIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "user_sort");
                    final int checksumIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "checksum");
                    final int eventStartIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "eventStart");
                    final int eventEndIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "eventEnd");
                    final int languageIndex = app.work.CursorColumns.getColumnIndexOrThrow(query, "language");
                    // An empty result returns an empty list here too, so kinds 0, 2 and 5 never
                    // return null.
                    final ArrayList list = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        final long id = query.getLong(idIndex);
                        final String category = query.getString(categoryIndex);
                        String type;
                        if (query.isNull(typeIndex)) {
                            type = null;
                        } else {
                            type = query.getString(typeIndex);
                        }
                        String info;
                        if (query.isNull(infoIndex)) {
                            info = null;
                        } else {
                            info = query.getString(infoIndex);
                        }
                        String title;
                        if (query.isNull(titleIndex)) {
                            title = null;
                        } else {
                            title = query.getString(titleIndex);
                        }
                        final boolean root = query.getInt(rootIndex) != 0;
                        final int sort = query.getInt(sortIndex);
                        final int userSort = query.getInt(userSortIndex);
                        String checksum;
                        if (query.isNull(checksumIndex)) {
                            checksum = null;
                        } else {
                            checksum = query.getString(checksumIndex);
                        }
                        String eventStart;
                        if (query.isNull(eventStartIndex)) {
                            eventStart = null;
                        } else {
                            eventStart = query.getString(eventStartIndex);
                        }
                        String eventEnd;
                        if (query.isNull(eventEndIndex)) {
                            eventEnd = null;
                        } else {
                            eventEnd = query.getString(eventEndIndex);
                        }
                        String language;
                        if (query.isNull(languageIndex)) {
                            language = null;
                        } else {
                            language = query.getString(languageIndex);
                        }
                        final Channel channel = new Channel(id, category, type, info, title, root, sort, userSort, checksum, eventStart, eventEnd, language);
                        list.add(channel);
                    }
                    return list;
                } finally {
                    query.close();
                    sqlQuery.release();
                }
            }
            // Kind 6 is a transactional list read like kind 1, but it does no column lookups and
            // reads each field from a fixed position.
            case 6: {
                final app.transaction.SqlQuery roomQuery = this.query;
                final RoomDatabase database = (CoreDatabase_Impl) this.store.database;
                database.beginTransaction();
                try {
                    query = androidx.room.util.DBUtil.query(database, roomQuery, false);
                    try {
                        // Only positions are used below, so the select list must yield id,
                        // category, type, info, title, root, sort, user_sort, checksum,
                        // eventStart, eventEnd and language as columns 0 to 11, in that order. If
                        // type and info were swapped in the query, each would silently land in the
                        // other's Channel field.
                        final ArrayList list = new ArrayList(query.getCount());
                        while (query.moveToNext()) {
                            // Column 0 is read as a long for the id and column 1 as the category,
                            // and neither is checked for NULL.
                            final long id = query.getLong(0);
                            final String category = query.getString(1);
                            String type;
                            if (query.isNull(2)) {
                                type = null;
                            } else {
                                type = query.getString(2);
                            }
                            String info;
                            if (query.isNull(3)) {
                                info = null;
                            } else {
                                info = query.getString(3);
                            }
                            String title;
                            if (query.isNull(4)) {
                                title = null;
                            } else {
                                title = query.getString(4);
                            }
                            // Positions 5, 6 and 7 are root, sort and user_sort, all read as ints.
                            // root is again true for any non-zero value.
                            final boolean root = query.getInt(5) != 0;
                            final int sort = query.getInt(6);
                            final int userSort = query.getInt(7);
                            String checksum;
                            if (query.isNull(8)) {
                                checksum = null;
                            } else {
                                checksum = query.getString(8);
                            }
                            String eventStart;
                            if (query.isNull(9)) {
                                eventStart = null;
                            } else {
                                eventStart = query.getString(9);
                            }
                            String eventEnd;
                            if (query.isNull(10)) {
                                eventEnd = null;
                            } else {
                                eventEnd = query.getString(10);
                            }
                            String language;
                            if (query.isNull(11)) {
                                language = null;
                            } else {
                                language = query.getString(11);
                            }
                            final Channel channel = new Channel(id, category, type, info, title, root, sort, userSort, checksum, eventStart, eventEnd, language);
                            list.add(channel);
                        }
                        // Reached only when every row has been mapped, so the outer finally ends
                        // the transaction as a commit.
                        database.setTransactionSuccessful();
                        return list;
                    } finally {
                        query.close();
                        roomQuery.release();
                    }
                } finally {
                    database.endTransaction();
                }
            }
            // Kind 7 is a scalar read inside a transaction that returns an Integer instead of
            // channels.
            case 7: {
                final app.transaction.SqlQuery roomQuery = this.query;
                final RoomDatabase database = (CoreDatabase_Impl) this.store.database;
                // Begun before the query so that the value is read inside the transaction. If
                // reading throws, the outer finally ends the transaction without success.
                database.beginTransaction();
                try {
                    query = androidx.room.util.DBUtil.query(database, roomQuery, false);
                    try {
                        // Boxed so it can be returned from the Object-typed call(). The int from
                        // getInt, or the literal 0, is autoboxed.
                        Integer value;
                        // Only column 0 of the first row is used. A result with no rows also gives
                        // 0, so a caller cannot tell an empty result from a row whose value is 0.
                        // For example, one row holding 5 gives 5, and no rows gives 0.
                        if (query.moveToFirst()) {
                            value = query.getInt(0);
                        } else {
                            value = 0;
                        }
                        database.setTransactionSuccessful();
                        return value;
                    } finally {
                        query.close();
                        roomQuery.release();
                    }
                } finally {
                    database.endTransaction();
                }
            }
        }

        // Every kind outside 0 to 7 comes here. It uses the same fixed-position mapping as kind 6,
        // but this.query is not passed to release() in the finally.
        final RoomDatabase database = (CoreDatabase_Impl) this.store.database;

        // Same transaction structure as kinds 1, 6 and 7: begin, map every row, mark success, then
        // end in the outer finally.
        database.beginTransaction();
        try {
            // this.query is passed directly here, with no local copy like the ones the numbered
            // kinds make.
            query = androidx.room.util.DBUtil.query(database, this.query, false);
            try {
                final ArrayList list = new ArrayList(query.getCount());
                while (query.moveToNext()) {
                    final long id = query.getLong(0);
                    final String category = query.getString(1);
                    String type;
                    if (query.isNull(2)) {
                        type = null;
                    } else {
                        type = query.getString(2);
                    }
                    String info;
                    if (query.isNull(3)) {
                        info = null;
                    } else {
                        info = query.getString(3);
                    }
                    String title;
                    if (query.isNull(4)) {
                        title = null;
                    } else {
                        title = query.getString(4);
                    }
                    final boolean root = query.getInt(5) != 0;
                    final int sort = query.getInt(6);
                    final int userSort = query.getInt(7);
                    String checksum;
                    if (query.isNull(8)) {
                        checksum = null;
                    } else {
                        checksum = query.getString(8);
                    }
                    String eventStart;
                    if (query.isNull(9)) {
                        eventStart = null;
                    } else {
                        eventStart = query.getString(9);
                    }
                    String eventEnd;
                    if (query.isNull(10)) {
                        eventEnd = null;
                    } else {
                        eventEnd = query.getString(10);
                    }
                    String language;
                    if (query.isNull(11)) {
                        language = null;
                    } else {
                        language = query.getString(11);
                    }
                    final Channel channel = new Channel(id, category, type, info, title, root, sort, userSort, checksum, eventStart, eventEnd, language);
                    list.add(channel);
                }
                // Marked successful after all rows are mapped and before the return. The inner
                // finally then closes the cursor, and the outer one commits.
                database.setTransactionSuccessful();
                return list;
            } finally {
                // Only the cursor is closed here. For kind 8, release() is called from finalize().
                query.close();
            }
        } finally {
            database.endTransaction();
        }
    }

    // Kind 8 does not release its query in call(), so it is released here.
    @Override
    public void finalize() throws Throwable {
        // Every kind but 8 runs only super.finalize(). Kind 8 calls release() instead.
        final int kind = this.kind;
        if (kind != 8) {
            super.finalize();
            return;
        }
        // The JVM calls finalize() at most once, from the garbage collector, at a time it chooses.
        // For kind 8, release() therefore follows call() by an unspecified delay instead of
        // happening inside it.
        this.query.release();
    }
}
