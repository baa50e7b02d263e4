/*
 * Runs the stored SqlQuery against the DAO's database, cast to CoreDatabase_Impl, inside a
 * transaction, and turns the cursor into a result chosen by mode. Modes 0 and every unlisted value
 * return a list with one Conversation per row, modes 1 to 4 map only the first row into a
 * Conversation or null, mode 5 reads the first column as a Boolean, and modes 6 and 7 read it as
 * an Integer or null. Each path marks the transaction successful only after mapping finishes and
 * ends it in a finally block. The query is released in exactly one place per mode: inside call()
 * for 0, 3, 5 and unlisted modes, and in finalize() for 1, 2, 4, 6 and 7.
 */
package app.article2;

import android.database.Cursor;

import app.converter.ConversationType;
import app.transaction.SqlQuery;
import app.transaction.SqliteDatabase;
import app.work.DbUtil;
import app.work.CursorColumns;
import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;
import com.renmetix.androidcore.engine.database.entity.Conversation;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public final class ConversationQuery implements Callable {
    /**
     * Supplies the database through its database field, which every path casts to
     * CoreDatabase_Impl, so that field must hold that type or the cast throws ClassCastException.
     */
    public final ConversationDao dao;
    /**
     * Executed by each call and then released either at the end of call() or in finalize(),
     * depending on mode.
     */
    public final SqlQuery query;
    /**
     * Chooses both the shape of the result in call() and whether finalize() releases the query.
     */
    public final int mode;

    /**
     * Nothing is checked here; a null DAO shows up only as a NullPointerException when call()
     * reads its database field.
     */
    public ConversationQuery(ConversationDao conversationDao, SqlQuery sqlQueryAndroid, int i) {
        this.mode = i;
        this.dao = conversationDao;
        this.query = sqlQueryAndroid;
    }

    /**
     * Returns TRUE when the first row's first column holds a nonzero int and FALSE otherwise. A
     * first value of 3 gives TRUE, 0 gives FALSE, an empty result gives FALSE, and the result is
     * never null. Unlike the two integer readers below, it releases the query itself once the
     * cursor is closed.
     */
    private final Object queryHasRows() {
        Boolean valueOf;
        SqliteDatabase sqliteDatabase = (CoreDatabase_Impl) this.dao.database;
        sqliteDatabase.beginTransaction();
        try {
            Cursor qCursor = DbUtil.query(sqliteDatabase, this.query, false);
            try {
                // moveToFirst returns false on an empty result, which is the one route to FALSE
                // that reads no column.
                if (qCursor.moveToFirst()) {
                    valueOf = Boolean.valueOf(qCursor.getInt(0) != 0);
                } else {
                    valueOf = Boolean.FALSE;
                }
                // Reached only after the value is computed, so an exception while reading leaves
                // the transaction unmarked when endTransaction runs.
                sqliteDatabase.setTransactionSuccessful();
                return valueOf;
            } finally {
                // The cursor is closed before the query is released, and both happen even when
                // reading throws, all before the outer finally ends the transaction.
                qCursor.close();
                this.query.release();
            }
        } finally {
            // Ends the transaction after the cursor and query are dealt with, whether or not the
            // success mark was set.
            sqliteDatabase.endTransaction();
        }
    }

    /**
     * Returns column 0 of the first row boxed as an Integer, or null when there is no row or the
     * value is SQL NULL. Rows (7) and (9) give 7, and a single NULL row gives null. The query is
     * left unreleased here, because mode 6 releases it in finalize().
     */
    private final Object readFirstInt() {
        SqliteDatabase sqliteDatabase = (CoreDatabase_Impl) this.dao.database;
        sqliteDatabase.beginTransaction();
        try {
            Cursor qCursor = DbUtil.query(sqliteDatabase, this.query, false);
            try {
                Integer value = null;
                // isNull is checked only after moveToFirst succeeds, because the cursor has no
                // current row before that. The && short-circuit keeps an empty result from
                // touching column 0.
                if (qCursor.moveToFirst() && !qCursor.isNull(0)) {
                    value = qCursor.getInt(0);
                }
                sqliteDatabase.setTransactionSuccessful();
                return value;
            } finally {
                // Only the cursor is closed; the query stays held for finalize() to release.
                qCursor.close();
            }
        } finally {
            sqliteDatabase.endTransaction();
        }
    }

    /**
     * Has the same body as readFirstInt, so modes 6 and 7 give identical results. It too leaves
     * the query for finalize() to release.
     */
    private final Object readFirstIntNullable() {
        SqliteDatabase sqliteDatabase = (CoreDatabase_Impl) this.dao.database;
        sqliteDatabase.beginTransaction();
        try {
            Cursor qCursor = DbUtil.query(sqliteDatabase, this.query, false);
            try {
                Integer value = null;
                if (qCursor.moveToFirst() && !qCursor.isNull(0)) {
                    value = qCursor.getInt(0);
                }
                sqliteDatabase.setTransactionSuccessful();
                return value;
            } finally {
                qCursor.close();
            }
        } finally {
            sqliteDatabase.endTransaction();
        }
    }

    /**
     * Dispatches on mode, and every branch opens its cursor inside its own transaction. A thrown
     * exception leaves call() only after the cursor is closed and the transaction ended unmarked.
     * Callers receive a List, a Conversation, a Boolean, an Integer or null, and must cast
     * according to the mode they built.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.mode) {
            case 0: {
                SqliteDatabase sqliteDatabase = (CoreDatabase_Impl) this.dao.database;
                sqliteDatabase.beginTransaction();
                try {
                    Cursor qCursor = DbUtil.query(sqliteDatabase, this.query, false);
                    try {
                        // Column positions are looked up by name once per call, before any row is
                        // read, so the per-row code uses only these indices.
                        int idIndex = CursorColumns.columnIndex(qCursor, "id");
                        int typeIndex = CursorColumns.columnIndex(qCursor, "type");
                        int cdateIndex = CursorColumns.columnIndex(qCursor, "cdate");
                        int mdateIndex = CursorColumns.columnIndex(qCursor, "mdate");
                        int latestMessageDateIndex = CursorColumns.columnIndex(qCursor, "latestMessageDate");
                        int lastSeenMsgDateIndex = CursorColumns.columnIndex(qCursor, "lastSeenMsgDate");
                        int numberOfNewMessagesIndex = CursorColumns.columnIndex(qCursor, "numberOfNewMessages");
                        int propertiesIndex = CursorColumns.columnIndex(qCursor, "properties");
                        int membersIndex = CursorColumns.columnIndex(qCursor, "members");
                        int profileCollectionIdIndex = CursorColumns.columnIndex(qCursor, "profileCollectionId");
                        int autoIndex = CursorColumns.columnIndex(qCursor, "auto");
                        int canPostIndex = CursorColumns.columnIndex(qCursor, "canPost");
                        int isRemovedByUserIndex = CursorColumns.columnIndex(qCursor, "isRemovedByUser");
                        int isArchivedByUserIndex = CursorColumns.columnIndex(qCursor, "isArchivedByUser");
                        // getCount sizes the list up front; an empty result yields an empty list,
                        // never null.
                        ArrayList arrayList = new ArrayList(qCursor.getCount());
                        // A fresh cursor sits before the first row, so the first moveToNext lands
                        // on row one and the loop visits every row exactly once.
                        while (qCursor.moveToNext()) {
                            String id = qCursor.getString(idIndex);
                            // The stored type string must map to a ConversationType. A null result
                            // throws, which abandons the whole list rather than skipping the row,
                            // while the finally blocks still close the cursor, release the query
                            // and end the transaction.
                            ConversationType type = ConversationType.fromValue(qCursor.getString(typeIndex));
                            if (type == null) {
                                throw new IllegalStateException("Expected NON-NULL 'com.renmetix.androidcore.engine.database.entity.ConversationType', but it was NULL.");
                            }
                            // SQL NULL in a date column reaches parseDate as a Java null instead
                            // of being read through getString.
                            Date cdate = DbUtil.parseDate(qCursor.isNull(cdateIndex) ? null : qCursor.getString(cdateIndex));
                            Date mdate = DbUtil.parseDate(qCursor.isNull(mdateIndex) ? null : qCursor.getString(mdateIndex));
                            Date latestMessageDate = DbUtil.parseDate(qCursor.isNull(latestMessageDateIndex) ? null : qCursor.getString(latestMessageDateIndex));
                            Date lastSeenMsgDate = DbUtil.parseDate(qCursor.isNull(lastSeenMsgDateIndex) ? null : qCursor.getString(lastSeenMsgDateIndex));
                            // numberOfNewMessages and profileCollectionId are read without a NULL
                            // check, while properties and members become null when their columns
                            // are NULL. Each of the four flag columns becomes true for any nonzero
                            // value, so 2 gives true and 0 gives false. Arguments follow the
                            // Conversation constructor's order, so a column added there must be
                            // added here at the same position.
                            arrayList.add(new Conversation(id, type, cdate, mdate, latestMessageDate, lastSeenMsgDate, qCursor.getInt(numberOfNewMessagesIndex), qCursor.isNull(propertiesIndex) ? null : qCursor.getString(propertiesIndex), qCursor.isNull(membersIndex) ? null : qCursor.getString(membersIndex), qCursor.getLong(profileCollectionIdIndex), qCursor.getInt(autoIndex) != 0, qCursor.getInt(canPostIndex) != 0, qCursor.getInt(isRemovedByUserIndex) != 0, qCursor.getInt(isArchivedByUserIndex) != 0));
                        }
                        // Marked only after every row is mapped, so a failure on any row leaves
                        // the transaction unmarked.
                        sqliteDatabase.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        qCursor.close();
                        // Mode 0 releases the query as soon as the cursor closes, so finalize()
                        // does nothing further for it.
                        this.query.release();
                    }
                } finally {
                    sqliteDatabase.endTransaction();
                }
            }
            // Maps only the first row into a Conversation, returns null when there are no rows and
            // ignores any further rows. The query is not released here; finalize() does that for
            // mode 1.
            case 1: {
                SqliteDatabase sqliteDatabase = (CoreDatabase_Impl) this.dao.database;
                sqliteDatabase.beginTransaction();
                try {
                    Cursor qCursor = DbUtil.query(sqliteDatabase, this.query, false);
                    try {
                        int idIndex = CursorColumns.columnIndex(qCursor, "id");
                        int typeIndex = CursorColumns.columnIndex(qCursor, "type");
                        int cdateIndex = CursorColumns.columnIndex(qCursor, "cdate");
                        int mdateIndex = CursorColumns.columnIndex(qCursor, "mdate");
                        int latestMessageDateIndex = CursorColumns.columnIndex(qCursor, "latestMessageDate");
                        int lastSeenMsgDateIndex = CursorColumns.columnIndex(qCursor, "lastSeenMsgDate");
                        int numberOfNewMessagesIndex = CursorColumns.columnIndex(qCursor, "numberOfNewMessages");
                        int propertiesIndex = CursorColumns.columnIndex(qCursor, "properties");
                        int membersIndex = CursorColumns.columnIndex(qCursor, "members");
                        int profileCollectionIdIndex = CursorColumns.columnIndex(qCursor, "profileCollectionId");
                        int autoIndex = CursorColumns.columnIndex(qCursor, "auto");
                        int canPostIndex = CursorColumns.columnIndex(qCursor, "canPost");
                        int isRemovedByUserIndex = CursorColumns.columnIndex(qCursor, "isRemovedByUser");
                        int isArchivedByUserIndex = CursorColumns.columnIndex(qCursor, "isArchivedByUser");
                        // Holds the members value, which stays null unless the first row has a
                        // non-NULL members column.
                        String str = null;
                        Conversation conversation = null;
                        // moveToFirst is used instead of a loop, so a three-row result yields a
                        // Conversation built from the first row only.
                        if (qCursor.moveToFirst()) {
                            String id = qCursor.getString(idIndex);
                            ConversationType type = ConversationType.fromValue(qCursor.getString(typeIndex));
                            if (type == null) {
                                throw new IllegalStateException("Expected NON-NULL 'com.renmetix.androidcore.engine.database.entity.ConversationType', but it was NULL.");
                            }
                            Date cdate = DbUtil.parseDate(qCursor.isNull(cdateIndex) ? null : qCursor.getString(cdateIndex));
                            Date mdate = DbUtil.parseDate(qCursor.isNull(mdateIndex) ? null : qCursor.getString(mdateIndex));
                            Date latestMessageDate = DbUtil.parseDate(qCursor.isNull(latestMessageDateIndex) ? null : qCursor.getString(latestMessageDateIndex));
                            Date lastSeenMsgDate = DbUtil.parseDate(qCursor.isNull(lastSeenMsgDateIndex) ? null : qCursor.getString(lastSeenMsgDateIndex));
                            int numberOfNewMessages = qCursor.getInt(numberOfNewMessagesIndex);
                            String properties = qCursor.isNull(propertiesIndex) ? null : qCursor.getString(propertiesIndex);
                            if (!qCursor.isNull(membersIndex)) {
                                str = qCursor.getString(membersIndex);
                            }
                            // Uses the same argument order and NULL handling as the list mapping
                            // in mode 0, with members taken from str.
                            conversation = new Conversation(id, type, cdate, mdate, latestMessageDate, lastSeenMsgDate, numberOfNewMessages, properties, str, qCursor.getLong(profileCollectionIdIndex), qCursor.getInt(autoIndex) != 0, qCursor.getInt(canPostIndex) != 0, qCursor.getInt(isRemovedByUserIndex) != 0, qCursor.getInt(isArchivedByUserIndex) != 0);
                        }
                        sqliteDatabase.setTransactionSuccessful();
                        return conversation;
                    } finally {
                        // Only the cursor is closed; mode 1 keeps the query until finalize().
                        qCursor.close();
                    }
                } finally {
                    sqliteDatabase.endTransaction();
                }
            }
            // Same single-row mapping as mode 1, again leaving the query for finalize() to
            // release.
            case 2: {
                SqliteDatabase sqliteDatabase = (CoreDatabase_Impl) this.dao.database;
                sqliteDatabase.beginTransaction();
                try {
                    Cursor qCursor = DbUtil.query(sqliteDatabase, this.query, false);
                    try {
                        int idIndex = CursorColumns.columnIndex(qCursor, "id");
                        int typeIndex = CursorColumns.columnIndex(qCursor, "type");
                        int cdateIndex = CursorColumns.columnIndex(qCursor, "cdate");
                        int mdateIndex = CursorColumns.columnIndex(qCursor, "mdate");
                        int latestMessageDateIndex = CursorColumns.columnIndex(qCursor, "latestMessageDate");
                        int lastSeenMsgDateIndex = CursorColumns.columnIndex(qCursor, "lastSeenMsgDate");
                        int numberOfNewMessagesIndex = CursorColumns.columnIndex(qCursor, "numberOfNewMessages");
                        int propertiesIndex = CursorColumns.columnIndex(qCursor, "properties");
                        int membersIndex = CursorColumns.columnIndex(qCursor, "members");
                        int profileCollectionIdIndex = CursorColumns.columnIndex(qCursor, "profileCollectionId");
                        int autoIndex = CursorColumns.columnIndex(qCursor, "auto");
                        int canPostIndex = CursorColumns.columnIndex(qCursor, "canPost");
                        int isRemovedByUserIndex = CursorColumns.columnIndex(qCursor, "isRemovedByUser");
                        int isArchivedByUserIndex = CursorColumns.columnIndex(qCursor, "isArchivedByUser");
                        String str = null;
                        Conversation conversation = null;
                        if (qCursor.moveToFirst()) {
                            String id = qCursor.getString(idIndex);
                            ConversationType type = ConversationType.fromValue(qCursor.getString(typeIndex));
                            if (type == null) {
                                throw new IllegalStateException("Expected NON-NULL 'com.renmetix.androidcore.engine.database.entity.ConversationType', but it was NULL.");
                            }
                            Date cdate = DbUtil.parseDate(qCursor.isNull(cdateIndex) ? null : qCursor.getString(cdateIndex));
                            Date mdate = DbUtil.parseDate(qCursor.isNull(mdateIndex) ? null : qCursor.getString(mdateIndex));
                            Date latestMessageDate = DbUtil.parseDate(qCursor.isNull(latestMessageDateIndex) ? null : qCursor.getString(latestMessageDateIndex));
                            Date lastSeenMsgDate = DbUtil.parseDate(qCursor.isNull(lastSeenMsgDateIndex) ? null : qCursor.getString(lastSeenMsgDateIndex));
                            int numberOfNewMessages = qCursor.getInt(numberOfNewMessagesIndex);
                            String properties = qCursor.isNull(propertiesIndex) ? null : qCursor.getString(propertiesIndex);
                            if (!qCursor.isNull(membersIndex)) {
                                str = qCursor.getString(membersIndex);
                            }
                            conversation = new Conversation(id, type, cdate, mdate, latestMessageDate, lastSeenMsgDate, numberOfNewMessages, properties, str, qCursor.getLong(profileCollectionIdIndex), qCursor.getInt(autoIndex) != 0, qCursor.getInt(canPostIndex) != 0, qCursor.getInt(isRemovedByUserIndex) != 0, qCursor.getInt(isArchivedByUserIndex) != 0);
                        }
                        sqliteDatabase.setTransactionSuccessful();
                        return conversation;
                    } finally {
                        qCursor.close();
                    }
                } finally {
                    sqliteDatabase.endTransaction();
                }
            }
            // Same single-row mapping as mode 1, but this is the single-row mode that releases the
            // query inside call(), so finalize() leaves it alone.
            case 3: {
                SqliteDatabase sqliteDatabase = (CoreDatabase_Impl) this.dao.database;
                sqliteDatabase.beginTransaction();
                try {
                    Cursor qCursor = DbUtil.query(sqliteDatabase, this.query, false);
                    try {
                        int idIndex = CursorColumns.columnIndex(qCursor, "id");
                        int typeIndex = CursorColumns.columnIndex(qCursor, "type");
                        int cdateIndex = CursorColumns.columnIndex(qCursor, "cdate");
                        int mdateIndex = CursorColumns.columnIndex(qCursor, "mdate");
                        int latestMessageDateIndex = CursorColumns.columnIndex(qCursor, "latestMessageDate");
                        int lastSeenMsgDateIndex = CursorColumns.columnIndex(qCursor, "lastSeenMsgDate");
                        int numberOfNewMessagesIndex = CursorColumns.columnIndex(qCursor, "numberOfNewMessages");
                        int propertiesIndex = CursorColumns.columnIndex(qCursor, "properties");
                        int membersIndex = CursorColumns.columnIndex(qCursor, "members");
                        int profileCollectionIdIndex = CursorColumns.columnIndex(qCursor, "profileCollectionId");
                        int autoIndex = CursorColumns.columnIndex(qCursor, "auto");
                        int canPostIndex = CursorColumns.columnIndex(qCursor, "canPost");
                        int isRemovedByUserIndex = CursorColumns.columnIndex(qCursor, "isRemovedByUser");
                        int isArchivedByUserIndex = CursorColumns.columnIndex(qCursor, "isArchivedByUser");
                        String str = null;
                        Conversation conversation = null;
                        if (qCursor.moveToFirst()) {
                            String id = qCursor.getString(idIndex);
                            ConversationType type = ConversationType.fromValue(qCursor.getString(typeIndex));
                            if (type == null) {
                                throw new IllegalStateException("Expected NON-NULL 'com.renmetix.androidcore.engine.database.entity.ConversationType', but it was NULL.");
                            }
                            Date cdate = DbUtil.parseDate(qCursor.isNull(cdateIndex) ? null : qCursor.getString(cdateIndex));
                            Date mdate = DbUtil.parseDate(qCursor.isNull(mdateIndex) ? null : qCursor.getString(mdateIndex));
                            Date latestMessageDate = DbUtil.parseDate(qCursor.isNull(latestMessageDateIndex) ? null : qCursor.getString(latestMessageDateIndex));
                            Date lastSeenMsgDate = DbUtil.parseDate(qCursor.isNull(lastSeenMsgDateIndex) ? null : qCursor.getString(lastSeenMsgDateIndex));
                            int numberOfNewMessages = qCursor.getInt(numberOfNewMessagesIndex);
                            String properties = qCursor.isNull(propertiesIndex) ? null : qCursor.getString(propertiesIndex);
                            if (!qCursor.isNull(membersIndex)) {
                                str = qCursor.getString(membersIndex);
                            }
                            conversation = new Conversation(id, type, cdate, mdate, latestMessageDate, lastSeenMsgDate, numberOfNewMessages, properties, str, qCursor.getLong(profileCollectionIdIndex), qCursor.getInt(autoIndex) != 0, qCursor.getInt(canPostIndex) != 0, qCursor.getInt(isRemovedByUserIndex) != 0, qCursor.getInt(isArchivedByUserIndex) != 0);
                        }
                        sqliteDatabase.setTransactionSuccessful();
                        return conversation;
                    } finally {
                        qCursor.close();
                        // Released after the cursor closes, even when mapping throws.
                        this.query.release();
                    }
                } finally {
                    sqliteDatabase.endTransaction();
                }
            }
            // Same single-row mapping as modes 1 and 2, with the query again left for finalize().
            case 4: {
                SqliteDatabase sqliteDatabase = (CoreDatabase_Impl) this.dao.database;
                sqliteDatabase.beginTransaction();
                try {
                    Cursor qCursor = DbUtil.query(sqliteDatabase, this.query, false);
                    try {
                        int idIndex = CursorColumns.columnIndex(qCursor, "id");
                        int typeIndex = CursorColumns.columnIndex(qCursor, "type");
                        int cdateIndex = CursorColumns.columnIndex(qCursor, "cdate");
                        int mdateIndex = CursorColumns.columnIndex(qCursor, "mdate");
                        int latestMessageDateIndex = CursorColumns.columnIndex(qCursor, "latestMessageDate");
                        int lastSeenMsgDateIndex = CursorColumns.columnIndex(qCursor, "lastSeenMsgDate");
                        int numberOfNewMessagesIndex = CursorColumns.columnIndex(qCursor, "numberOfNewMessages");
                        int propertiesIndex = CursorColumns.columnIndex(qCursor, "properties");
                        int membersIndex = CursorColumns.columnIndex(qCursor, "members");
                        int profileCollectionIdIndex = CursorColumns.columnIndex(qCursor, "profileCollectionId");
                        int autoIndex = CursorColumns.columnIndex(qCursor, "auto");
                        int canPostIndex = CursorColumns.columnIndex(qCursor, "canPost");
                        int isRemovedByUserIndex = CursorColumns.columnIndex(qCursor, "isRemovedByUser");
                        int isArchivedByUserIndex = CursorColumns.columnIndex(qCursor, "isArchivedByUser");
                        String str = null;
                        Conversation conversation = null;
                        if (qCursor.moveToFirst()) {
                            String id = qCursor.getString(idIndex);
                            ConversationType type = ConversationType.fromValue(qCursor.getString(typeIndex));
                            if (type == null) {
                                throw new IllegalStateException("Expected NON-NULL 'com.renmetix.androidcore.engine.database.entity.ConversationType', but it was NULL.");
                            }
                            Date cdate = DbUtil.parseDate(qCursor.isNull(cdateIndex) ? null : qCursor.getString(cdateIndex));
                            Date mdate = DbUtil.parseDate(qCursor.isNull(mdateIndex) ? null : qCursor.getString(mdateIndex));
                            Date latestMessageDate = DbUtil.parseDate(qCursor.isNull(latestMessageDateIndex) ? null : qCursor.getString(latestMessageDateIndex));
                            Date lastSeenMsgDate = DbUtil.parseDate(qCursor.isNull(lastSeenMsgDateIndex) ? null : qCursor.getString(lastSeenMsgDateIndex));
                            int numberOfNewMessages = qCursor.getInt(numberOfNewMessagesIndex);
                            String properties = qCursor.isNull(propertiesIndex) ? null : qCursor.getString(propertiesIndex);
                            if (!qCursor.isNull(membersIndex)) {
                                str = qCursor.getString(membersIndex);
                            }
                            conversation = new Conversation(id, type, cdate, mdate, latestMessageDate, lastSeenMsgDate, numberOfNewMessages, properties, str, qCursor.getLong(profileCollectionIdIndex), qCursor.getInt(autoIndex) != 0, qCursor.getInt(canPostIndex) != 0, qCursor.getInt(isRemovedByUserIndex) != 0, qCursor.getInt(isArchivedByUserIndex) != 0);
                        }
                        sqliteDatabase.setTransactionSuccessful();
                        return conversation;
                    } finally {
                        qCursor.close();
                    }
                } finally {
                    sqliteDatabase.endTransaction();
                }
            }
            // Modes 5 to 7 go to the scalar readers, each of which opens its own transaction and
            // cursor.
            case 5:
                return queryHasRows();
            case 6:
                return readFirstInt();
            case 7:
                return readFirstIntNullable();
            // Any mode not listed, negative or above 7, takes this branch and behaves like mode 0.
            // Every row becomes a Conversation in a list, and the query is released at the end.
            default: {
                SqliteDatabase sqliteDatabase = (CoreDatabase_Impl) this.dao.database;
                sqliteDatabase.beginTransaction();
                try {
                    Cursor qCursor = DbUtil.query(sqliteDatabase, this.query, false);
                    try {
                        int idIndex = CursorColumns.columnIndex(qCursor, "id");
                        int typeIndex = CursorColumns.columnIndex(qCursor, "type");
                        int cdateIndex = CursorColumns.columnIndex(qCursor, "cdate");
                        int mdateIndex = CursorColumns.columnIndex(qCursor, "mdate");
                        int latestMessageDateIndex = CursorColumns.columnIndex(qCursor, "latestMessageDate");
                        int lastSeenMsgDateIndex = CursorColumns.columnIndex(qCursor, "lastSeenMsgDate");
                        int numberOfNewMessagesIndex = CursorColumns.columnIndex(qCursor, "numberOfNewMessages");
                        int propertiesIndex = CursorColumns.columnIndex(qCursor, "properties");
                        int membersIndex = CursorColumns.columnIndex(qCursor, "members");
                        int profileCollectionIdIndex = CursorColumns.columnIndex(qCursor, "profileCollectionId");
                        int autoIndex = CursorColumns.columnIndex(qCursor, "auto");
                        int canPostIndex = CursorColumns.columnIndex(qCursor, "canPost");
                        int isRemovedByUserIndex = CursorColumns.columnIndex(qCursor, "isRemovedByUser");
                        int isArchivedByUserIndex = CursorColumns.columnIndex(qCursor, "isArchivedByUser");
                        ArrayList arrayList = new ArrayList(qCursor.getCount());
                        while (qCursor.moveToNext()) {
                            String id = qCursor.getString(idIndex);
                            ConversationType type = ConversationType.fromValue(qCursor.getString(typeIndex));
                            // Same rule as mode 0: one unmappable type aborts the whole list.
                            if (type == null) {
                                throw new IllegalStateException("Expected NON-NULL 'com.renmetix.androidcore.engine.database.entity.ConversationType', but it was NULL.");
                            }
                            Date cdate = DbUtil.parseDate(qCursor.isNull(cdateIndex) ? null : qCursor.getString(cdateIndex));
                            Date mdate = DbUtil.parseDate(qCursor.isNull(mdateIndex) ? null : qCursor.getString(mdateIndex));
                            Date latestMessageDate = DbUtil.parseDate(qCursor.isNull(latestMessageDateIndex) ? null : qCursor.getString(latestMessageDateIndex));
                            Date lastSeenMsgDate = DbUtil.parseDate(qCursor.isNull(lastSeenMsgDateIndex) ? null : qCursor.getString(lastSeenMsgDateIndex));
                            arrayList.add(new Conversation(id, type, cdate, mdate, latestMessageDate, lastSeenMsgDate, qCursor.getInt(numberOfNewMessagesIndex), qCursor.isNull(propertiesIndex) ? null : qCursor.getString(propertiesIndex), qCursor.isNull(membersIndex) ? null : qCursor.getString(membersIndex), qCursor.getLong(profileCollectionIdIndex), qCursor.getInt(autoIndex) != 0, qCursor.getInt(canPostIndex) != 0, qCursor.getInt(isRemovedByUserIndex) != 0, qCursor.getInt(isArchivedByUserIndex) != 0));
                        }
                        sqliteDatabase.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        qCursor.close();
                        // Released right after the cursor closes, matching mode 0, so finalize()
                        // does not touch it.
                        this.query.release();
                    }
                } finally {
                    sqliteDatabase.endTransaction();
                }
            }
        }
    }

    /**
     * Releases the query for modes 1, 2, 4, 6 and 7, the ones whose call() path never does, so
     * each mode releases it exactly once across the two methods. Every other mode only runs the
     * superclass finalizer. Because a finalizer runs only once the object is unreachable and the
     * collector reaches it, the query in those five modes stays held at least that long.
     */
    @Override // java.lang.Object
    public void finalize() throws Throwable {
        switch (this.mode) {
            case 1:
                this.query.release();
                return;
            case 2:
                this.query.release();
                return;
            case 4:
                this.query.release();
                return;
            case 6:
                this.query.release();
                return;
            case 7:
                this.query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
