/*
 * Turns the rows of a prepared SqlQuery into Message values, optionally paired with the sender's
 * Profile, by reading ten named columns from a cursor opened with DbUtil.query. Each branch
 * resolves the column indices by name once, then reads rows with isNull checks on the nullable
 * columns and parses type, cdate and workUUID through helper converters. Every branch except 5
 * runs inside a transaction that is marked successful only after the mapping finishes, so a throw
 * partway through leaves it unmarked. The two branches that attach profiles make two passes over
 * the cursor, collecting sender ids before asking the repository to load their profiles.
 */
package app.article2;

import android.database.Cursor;

import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;
import com.renmetix.androidcore.engine.database.entity.Profile;

import app.channelfilter.ConversationMessage;
import androidx.collection.ArrayMap;
import app.converter.Message;
import app.converter.MessageType;
import app.work.DbUtil;
import app.media3.MediaHelpers;
import app.shared.util.AppUtilsKt;
import app.transaction.SqlQuery;
import app.work.CursorColumns;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * The variant picks what call() returns. 0 and 2 return a list of Message, and 1 returns a list
 * of ConversationMessage with sender profiles. 3 and 5 return one Message or null, 4 returns a
 * Date or null, and any other value returns one ConversationMessage or null.
 */
public final class MessageQuery implements Callable {
  /**
   * Fixed at construction; it selects the branch in call() and also decides in finalize() whether
   * the query is released there.
   */
  public final int variant;

  /**
   * Supplies the database for every branch and, for variant 1 and the default branch, the
   * fetchProfileRelation call that loads sender profiles.
   */
  public final TimelineSyncRepository repository;

  /**
   * Variants 0, 1, 2, 4 and 5 release this in call()'s finally block, after the cursor is closed.
   */
  public final SqlQuery query;

  public MessageQuery(final TimelineSyncRepository repository, final SqlQuery sqlQuery, int n) {
    this.variant = n;
    this.repository = repository;
    this.query = sqlQuery;
  }

  // Variants 3 and 6 do not release their query in call()
  @Override
  public void finalize() throws Throwable {
    // finalize() runs when the collector reclaims the object, at no predictable time; for variants
    // 3 and 6 it releases the query and returns without calling super.finalize().
    int n = this.variant;
    switch (n) {
      case 3: {
        this.query.release();
        return;
      }
      case 6: {
        this.query.release();
        return;
      }
      default: {
        super.finalize();
        return;
      }
    }
  }

  @Override
  public final Object call() {
    switch (this.variant) {
      // Maps every row into a Message and returns the list; the mapping matches variant 2 line for
      // line.
      case 0: {
        CoreDatabase_Impl databaseImpl = (CoreDatabase_Impl) repository.getDatabase();

        // The transaction opens before the cursor; any exception thrown while mapping skips
        // setTransactionSuccessful, so endTransaction in the outer finally closes it unmarked.
        databaseImpl.beginTransaction();
        try {
          Cursor cursor = DbUtil.query(databaseImpl, query, false);
          try {
            // Each index is looked up once by name before the loop; getColumnIndexOrThrow throws
            // if the result lacks any of these ten columns, so the query must select all of them,
            // in any order.
            var columnIndexOrThrow = CursorColumns.getColumnIndexOrThrow(cursor, "id");
            var columnIndexOrThrow2 = CursorColumns.getColumnIndexOrThrow(cursor, "conversationId");
            var columnIndexOrThrow3 = CursorColumns.getColumnIndexOrThrow(cursor, "fromId");
            var columnIndexOrThrow4 = CursorColumns.getColumnIndexOrThrow(cursor, "type");
            var columnIndexOrThrow5 = CursorColumns.getColumnIndexOrThrow(cursor, "cdate");
            var columnIndexOrThrow6 = CursorColumns.getColumnIndexOrThrow(cursor, "message");
            var columnIndexOrThrow7 = CursorColumns.getColumnIndexOrThrow(cursor, "meta");
            var columnIndexOrThrow8 = CursorColumns.getColumnIndexOrThrow(cursor, "attachments");
            var columnIndexOrThrow9 = CursorColumns.getColumnIndexOrThrow(cursor, "status");
            var columnIndexOrThrow10 = CursorColumns.getColumnIndexOrThrow(cursor, "workUUID");
            // Capacity comes from the row count; an empty result returns an empty list, not null.
            var arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
              // id and conversationId are read without an isNull check, unlike fromId and the
              // columns after type.
              String string = cursor.getString(columnIndexOrThrow);
              var string2 = cursor.getString(columnIndexOrThrow2);
              String fromId;
              String workUuid = null;
              if (cursor.isNull(columnIndexOrThrow3)) {
                fromId = null;
              } else {
                fromId = cursor.getString(columnIndexOrThrow3);
              }
              // The type text goes through MediaHelpers.parseFromString; a null result throws
              // IllegalStateException, discarding every row mapped so far and leaving the
              // transaction unmarked.
              MessageType parseFromString = MediaHelpers.parseFromString(cursor.getString(columnIndexOrThrow4));
              if (parseFromString == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.renmetix.androidcore.engine.database.entity.MessageType', but it was NULL.");
              }
              // cdate is held as text and parsed by DbUtil.parseDate; a NULL column is passed on
              // as null.
              Date parseDate = DbUtil.parseDate(cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5));
              String messageText = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
              String meta = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
              String attachments = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
              // status has no isNull check and is read as a plain int.
              int i = cursor.getInt(columnIndexOrThrow9);
              // workUuid stays null for a NULL column and is passed to AppUtilsKt.parseUuid either
              // way.
              if (!cursor.isNull(columnIndexOrThrow10)) {
                workUuid = cursor.getString(columnIndexOrThrow10);
              }
              // The constructor takes values in column order: id, conversationId, fromId, type,
              // cdate, message, meta, attachments, status, then the parsed workUUID.
              arrayList.add(new Message(
                  string, string2, fromId, parseFromString, parseDate, messageText, meta, attachments, i,
                  AppUtilsKt.parseUuid(workUuid)));
            }

            databaseImpl.setTransactionSuccessful();
            return arrayList;
          }

          finally {
            // Closing the cursor and releasing the query happen here, still inside the
            // transaction, before endTransaction runs in the outer finally.
            cursor.close();
            query.release();
          }
        }

        finally {
          databaseImpl.endTransaction();
        }

      }
      // Makes two passes over one cursor: the first gathers distinct sender ids, and the second
      // builds each Message and wraps it with the Profile loaded for its sender.
      case 1: {
        CoreDatabase_Impl databaseImpl = (CoreDatabase_Impl) repository.getDatabase();

        databaseImpl.beginTransaction();
        try {
          // Opened with true, as in the default branch; every other variant passes false.
          Cursor cursor = DbUtil.query(databaseImpl, query, true);
          try {
            var columnIndexOrThrow = CursorColumns.getColumnIndexOrThrow(cursor, "id");
            var columnIndexOrThrow2 = CursorColumns.getColumnIndexOrThrow(cursor, "conversationId");
            var columnIndexOrThrow3 = CursorColumns.getColumnIndexOrThrow(cursor, "fromId");
            var columnIndexOrThrow4 = CursorColumns.getColumnIndexOrThrow(cursor, "type");
            var columnIndexOrThrow5 = CursorColumns.getColumnIndexOrThrow(cursor, "cdate");
            var columnIndexOrThrow6 = CursorColumns.getColumnIndexOrThrow(cursor, "message");
            var columnIndexOrThrow7 = CursorColumns.getColumnIndexOrThrow(cursor, "meta");
            var columnIndexOrThrow8 = CursorColumns.getColumnIndexOrThrow(cursor, "attachments");
            var columnIndexOrThrow9 = CursorColumns.getColumnIndexOrThrow(cursor, "status");
            var columnIndexOrThrow10 = CursorColumns.getColumnIndexOrThrow(cursor, "workUUID");
            // Keys are sender ids and values start as null, so the map acts as a set: rows from
            // senders A, B and A leave two keys, A and B.
            var arrayMap = new ArrayMap(0);
            while (cursor.moveToNext()) {
              String fromId;
              if (cursor.isNull(columnIndexOrThrow3)) {
                fromId = null;
              } else {
                fromId = cursor.getString(columnIndexOrThrow3);
              }
              // A row with a NULL fromId adds no key, and in the second pass gets a null sender
              // profile.
              if (fromId != null) {
                arrayMap.put(fromId, null);
              }
            }

            // Rewinds to before the first row; without this the second moveToNext loop would start
            // past the end and return an empty list.
            cursor.moveToPosition(-1);
            // Called once with the whole key set rather than once per row; the second pass reads
            // profiles back out of this same map.
            repository.fetchProfileRelation(arrayMap);
            var arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
              String id = cursor.getString(columnIndexOrThrow);
              var string = cursor.getString(columnIndexOrThrow2);
              String fromId;
              if (cursor.isNull(columnIndexOrThrow3)) {
                fromId = null;
              } else {
                fromId = cursor.getString(columnIndexOrThrow3);
              }
              MessageType parseFromString = MediaHelpers.parseFromString(cursor.getString(columnIndexOrThrow4));
              if (parseFromString == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.renmetix.androidcore.engine.database.entity.MessageType', but it was NULL.");
              }
              Date parseDate = DbUtil.parseDate(
                  cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5));
              String messageText = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
              String meta = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
              String attachments = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
              int i = cursor.getInt(columnIndexOrThrow9);
              UUID parseUuid =
                  AppUtilsKt.parseUuid(cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10));

              var message = new Message(id, string, fromId, parseFromString, parseDate,
                  messageText, meta, attachments, i, parseUuid);
              // fromId is read from the cursor a second time for the lookup; it is the same column
              // as fromId above.
              String senderId = null;
              if (!cursor.isNull(columnIndexOrThrow3)) {
                senderId = cursor.getString(columnIndexOrThrow3);
              }

              Profile senderProfile;
              if (senderId != null) {
                // An id whose value was left null in the map yields a null profile, the same as a
                // row with no sender.
                senderProfile = (Profile) arrayMap.get(senderId);
              } else {
                senderProfile = null;
              }

              // The message is set as a field while the profile goes through setSenderProfile.
              ConversationMessage conversationMessage = new ConversationMessage();
              conversationMessage.message = message;
              conversationMessage.setSenderProfile(senderProfile);

              arrayList.add(conversationMessage);
            }

            // Marked only after every row is wrapped, so a failure in either pass leaves the
            // transaction unmarked.
            databaseImpl.setTransactionSuccessful();
            return arrayList;
          }

          finally {
            cursor.close();
            query.release();
          }
        }

        finally {
          databaseImpl.endTransaction();
        }

      }
      // Same as variant 0, including the false cursor flag and the release of the query in the
      // finally block.
      case 2: {
        CoreDatabase_Impl databaseImpl = (CoreDatabase_Impl) repository.getDatabase();

        databaseImpl.beginTransaction();
        try {
          Cursor cursor = DbUtil.query(databaseImpl, query, false);
          try {
            var columnIndexOrThrow = CursorColumns.getColumnIndexOrThrow(cursor, "id");
            var columnIndexOrThrow2 = CursorColumns.getColumnIndexOrThrow(cursor, "conversationId");
            var columnIndexOrThrow3 = CursorColumns.getColumnIndexOrThrow(cursor, "fromId");
            var columnIndexOrThrow4 = CursorColumns.getColumnIndexOrThrow(cursor, "type");
            var columnIndexOrThrow5 = CursorColumns.getColumnIndexOrThrow(cursor, "cdate");
            var columnIndexOrThrow6 = CursorColumns.getColumnIndexOrThrow(cursor, "message");
            var columnIndexOrThrow7 = CursorColumns.getColumnIndexOrThrow(cursor, "meta");
            var columnIndexOrThrow8 = CursorColumns.getColumnIndexOrThrow(cursor, "attachments");
            var columnIndexOrThrow9 = CursorColumns.getColumnIndexOrThrow(cursor, "status");
            var columnIndexOrThrow10 = CursorColumns.getColumnIndexOrThrow(cursor, "workUUID");
            var arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
              String string = cursor.getString(columnIndexOrThrow);
              var string2 = cursor.getString(columnIndexOrThrow2);
              String fromId;
              String workUuid = null;
              if (cursor.isNull(columnIndexOrThrow3)) {
                fromId = null;
              } else {
                fromId = cursor.getString(columnIndexOrThrow3);
              }
              MessageType parseFromString = MediaHelpers.parseFromString(cursor.getString(columnIndexOrThrow4));
              if (parseFromString == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.renmetix.androidcore.engine.database.entity.MessageType', but it was NULL.");
              }
              Date parseDate = DbUtil.parseDate(
                  cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5));
              String messageText = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
              String meta = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
              String attachments = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
              int i = cursor.getInt(columnIndexOrThrow9);
              if (!cursor.isNull(columnIndexOrThrow10)) {
                workUuid = cursor.getString(columnIndexOrThrow10);
              }
              arrayList.add(new Message(
                  string, string2, fromId, parseFromString, parseDate, messageText, meta, attachments, i,
                  AppUtilsKt.parseUuid(workUuid)));
            }

            databaseImpl.setTransactionSuccessful();
            return arrayList;
          }

          finally {
            cursor.close();
            query.release();
          }
        }

        finally {
          databaseImpl.endTransaction();
        }

      }
      // Maps at most the first row; an empty result returns null and any later rows are ignored.
      case 3: {
        Message message = null;
        String workUuid = null;

        CoreDatabase_Impl databaseImpl = (CoreDatabase_Impl) repository.getDatabase();

        databaseImpl.beginTransaction();
        try {
          Cursor cursor = DbUtil.query(databaseImpl, query, false);
          try {
            var columnIndexOrThrow = CursorColumns.getColumnIndexOrThrow(cursor, "id");
            var columnIndexOrThrow2 = CursorColumns.getColumnIndexOrThrow(cursor, "conversationId");
            var columnIndexOrThrow3 = CursorColumns.getColumnIndexOrThrow(cursor, "fromId");
            var columnIndexOrThrow4 = CursorColumns.getColumnIndexOrThrow(cursor, "type");
            var columnIndexOrThrow5 = CursorColumns.getColumnIndexOrThrow(cursor, "cdate");
            var columnIndexOrThrow6 = CursorColumns.getColumnIndexOrThrow(cursor, "message");
            var columnIndexOrThrow7 = CursorColumns.getColumnIndexOrThrow(cursor, "meta");
            var columnIndexOrThrow8 = CursorColumns.getColumnIndexOrThrow(cursor, "attachments");
            var columnIndexOrThrow9 = CursorColumns.getColumnIndexOrThrow(cursor, "status");
            var columnIndexOrThrow10 = CursorColumns.getColumnIndexOrThrow(cursor, "workUUID");

            // moveToFirst returns false on an empty cursor, leaving message null, yet the
            // transaction is still marked successful and null is returned.
            if (cursor.moveToFirst()) {
              var string = cursor.getString(columnIndexOrThrow);
              var string2 = cursor.getString(columnIndexOrThrow2);
              String fromId;
              if (cursor.isNull(columnIndexOrThrow3)) {
                fromId = null;
              } else {
                fromId = cursor.getString(columnIndexOrThrow3);
              }
              MessageType parseFromString = MediaHelpers.parseFromString(cursor.getString(columnIndexOrThrow4));
              if (parseFromString == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.renmetix.androidcore.engine.database.entity.MessageType', but it was NULL.");
              }
              Date parseDate = DbUtil.parseDate(
                  cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5));
              var string3 = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
              var string4 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
              var string5 = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
              int i = cursor.getInt(columnIndexOrThrow9);
              if (!cursor.isNull(columnIndexOrThrow10)) {
                workUuid = cursor.getString(columnIndexOrThrow10);
              }
              var uuid = AppUtilsKt.parseUuid(workUuid);

              message = new Message(
                  string, string2, fromId, parseFromString, parseDate, string3, string4, string5, i,
                  uuid);
            }

            databaseImpl.setTransactionSuccessful();
            return message;
          }

          finally {
            cursor.close();
          }
        }

        finally {
          databaseImpl.endTransaction();
        }

      }
      // Returns the date in column 0 of the first row, or null when there is no row or the value
      // is NULL.
      case 4: {
        Date date = null;
        String dateString = null;

        CoreDatabase_Impl databaseImpl = (CoreDatabase_Impl) repository.getDatabase();

        databaseImpl.beginTransaction();
        try {
          Cursor cursor = DbUtil.query(databaseImpl, query, false);
          try {

            // Reads by position, not by name, so the date text must be the query's first selected
            // column.
            if (cursor.moveToFirst()) {
              if (!cursor.isNull(0)) {
                dateString = cursor.getString(0);
              }
              // parseDate is called even for a NULL column, with null; with no rows it is never
              // called.
              date = DbUtil.parseDate(dateString);
            }

            databaseImpl.setTransactionSuccessful();
            return date;
          }

          finally {
            cursor.close();
            query.release();
          }
        }

        finally {
          databaseImpl.endTransaction();
        }

      }
      // Single-row mapping like variant 3, but without a transaction: the cursor is queried
      // straight from the database and there is no setTransactionSuccessful step.
      case 5: {
        Message message = null;
        String workUuid = null;

        CoreDatabase_Impl databaseImpl2 = (CoreDatabase_Impl) repository.getDatabase();

        Cursor cursor = DbUtil.query(databaseImpl2, query, false);
        try {

          int columnIndexOrThrow = CursorColumns.getColumnIndexOrThrow(cursor, "id");
          int columnIndexOrThrow2 = CursorColumns.getColumnIndexOrThrow(cursor, "conversationId");
          int columnIndexOrThrow3 = CursorColumns.getColumnIndexOrThrow(cursor, "fromId");
          int columnIndexOrThrow4 = CursorColumns.getColumnIndexOrThrow(cursor, "type");
          int columnIndexOrThrow5 = CursorColumns.getColumnIndexOrThrow(cursor, "cdate");
          int columnIndexOrThrow6 = CursorColumns.getColumnIndexOrThrow(cursor, "message");
          int columnIndexOrThrow7 = CursorColumns.getColumnIndexOrThrow(cursor, "meta");
          int columnIndexOrThrow8 = CursorColumns.getColumnIndexOrThrow(cursor, "attachments");
          int columnIndexOrThrow9 = CursorColumns.getColumnIndexOrThrow(cursor, "status");
          int columnIndexOrThrow10 = CursorColumns.getColumnIndexOrThrow(cursor, "workUUID");

          if (cursor.moveToFirst()) {
            String string = cursor.getString(columnIndexOrThrow);
            String string2 = cursor.getString(columnIndexOrThrow2);
            String string3 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
            MessageType parseFromString = MediaHelpers.parseFromString(cursor.getString(columnIndexOrThrow4));
            if (parseFromString == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.renmetix.androidcore.engine.database.entity.MessageType', but it was NULL.");
            }
            Date parseDate =
                DbUtil.parseDate(cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5));
            String string4 = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
            String string5 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
            String string6 = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
            int i = cursor.getInt(columnIndexOrThrow9);
            if (!cursor.isNull(columnIndexOrThrow10)) {
              workUuid = cursor.getString(columnIndexOrThrow10);
            }
            message = new Message(
                string, string2, string3, parseFromString, parseDate, string4, string5, string6, i,
                AppUtilsKt.parseUuid(workUuid));
          }

          // null when the cursor is empty; the finally block still closes the cursor and releases
          // the query.
          return message;
        }

        finally {
          cursor.close();
          query.release();
        }

      }
      // Single-row form of variant 1: every row's sender id is collected and profiles are fetched,
      // but only the first row becomes a ConversationMessage, or null when there are no rows.
      default: {
        CoreDatabase_Impl databaseImpl = (CoreDatabase_Impl) repository.getDatabase();

        databaseImpl.beginTransaction();
        try {
          Cursor cursor = DbUtil.query(databaseImpl, query, true);
          try {
            var columnIndexOrThrow = CursorColumns.getColumnIndexOrThrow(cursor, "id");
            var columnIndexOrThrow2 = CursorColumns.getColumnIndexOrThrow(cursor, "conversationId");
            var columnIndexOrThrow3 = CursorColumns.getColumnIndexOrThrow(cursor, "fromId");
            var columnIndexOrThrow4 = CursorColumns.getColumnIndexOrThrow(cursor, "type");
            var columnIndexOrThrow5 = CursorColumns.getColumnIndexOrThrow(cursor, "cdate");
            var columnIndexOrThrow6 = CursorColumns.getColumnIndexOrThrow(cursor, "message");
            var columnIndexOrThrow7 = CursorColumns.getColumnIndexOrThrow(cursor, "meta");
            var columnIndexOrThrow8 = CursorColumns.getColumnIndexOrThrow(cursor, "attachments");
            var columnIndexOrThrow9 = CursorColumns.getColumnIndexOrThrow(cursor, "status");
            var columnIndexOrThrow10 = CursorColumns.getColumnIndexOrThrow(cursor, "workUUID");
            var arrayMap = new ArrayMap(0);
            // This pass walks all rows although only the first is returned, so profiles may be
            // fetched for senders whose rows are never mapped.
            while (cursor.moveToNext()) {
              String fromId;
              if (cursor.isNull(columnIndexOrThrow3)) {
                fromId = null;
              } else {
                fromId = cursor.getString(columnIndexOrThrow3);
              }
              if (fromId != null) {
                arrayMap.put(fromId, null);
              }
            }

            cursor.moveToPosition(-1);
            repository.fetchProfileRelation(arrayMap);
            ConversationMessage conversationMessage = null;
            // moveToFirst sets the position itself after the rewind; on an empty cursor
            // conversationMessage stays null and the transaction is still marked successful.
            if (cursor.moveToFirst()) {
              String id = cursor.getString(columnIndexOrThrow);
              String string = cursor.getString(columnIndexOrThrow2);
              String fromId = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
              MessageType parseFromString = MediaHelpers.parseFromString(cursor.getString(columnIndexOrThrow4));
              if (parseFromString == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.renmetix.androidcore.engine.database.entity.MessageType', but it was NULL.");
              }
              Date parseDate = DbUtil.parseDate(
                  cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5));
              String messageText = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
              String meta = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
              String attachments = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
              int i = cursor.getInt(columnIndexOrThrow9);
              UUID parseUuid =
                  AppUtilsKt.parseUuid(cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10));

              var message = new Message(id, string, fromId, parseFromString, parseDate,
                  messageText, meta, attachments, i, parseUuid);
              // The sender id is read again for the profile lookup, from the same fromId column.
              String senderId;
              if (cursor.isNull(columnIndexOrThrow3)) {
                senderId = null;
              } else {
                senderId = cursor.getString(columnIndexOrThrow3);
              }

              Profile senderProfile = null;
              if (senderId != null) {
                // A sender absent from the map or left null there gives a null profile, as does a
                // row with no fromId.
                senderProfile = (Profile) arrayMap.get(senderId);
              }

              conversationMessage = new ConversationMessage();
              conversationMessage.message = message;
              conversationMessage.setSenderProfile(senderProfile);
            }

            databaseImpl.setTransactionSuccessful();
            return conversationMessage;
          }

          finally {
            cursor.close();
          }
        }

        finally {
          databaseImpl.endTransaction();
        }

      }
    }

  }
}
