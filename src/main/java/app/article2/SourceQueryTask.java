/*
 * Runs one prepared SQL query against the database held by a ChannelSourceDao and turns the rows
 * into Source or ChannelSource values, with queryType choosing the mapping. Case 1 reads without a
 * transaction. Every other branch begins a transaction, runs the query, reads the rows and marks
 * the transaction successful. Each branch then closes the cursor and releases the query in inner
 * finally blocks, and the transaction-wrapped branches end the transaction last in an outer
 * finally. Results are a single Source or null (0), a list of Source (1, 3, 6, default), an
 * Integer count (2), a list of ChannelSource (4) or a single ChannelSource or null (5).
 */
package app.article2;

import android.database.Cursor;

import app.channel.model.ChannelSource;
import app.work.DbUtil;
import app.transaction.SqlQuery;
import app.transaction.SqliteDatabase;
import app.work.CursorColumns;

import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;
import com.renmetix.androidcore.engine.database.entity.Source;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class SourceQueryTask implements Callable {
    /**
     * Chooses the branch in call(); any value other than 0 to 5 takes the default branch, which
     * maps rows the same way as case 6.
     */
    public final int queryType;
    /**
     * Its db field is cast to CoreDatabase_Impl in every branch, so a db of another type fails
     * with a ClassCastException before any query runs.
     */
    public final ChannelSourceDao database;
    /**
     * Released in each branch's finally block, whether or not the rows were read without error.
     */
    public final SqlQuery sqlQuery;

    public SourceQueryTask(ChannelSourceDao database, SqlQuery sqlQuery, int queryType) {
        this.queryType = queryType;
        this.database = database;
        this.sqlQuery = sqlQuery;
    }

    @Override
    public final Object call() {
        switch (this.queryType) {
            case 0: {
                SqlQuery sqlQuery = this.sqlQuery;
                SqliteDatabase sqliteDatabase = (CoreDatabase_Impl) this.database.db;
                // The transaction is begun before the query so the read happens inside it, and it
                // is committed only if setTransactionSuccessful is reached.
                sqliteDatabase.beginTransaction();
                Object result;
                try {
                    Cursor cursor = DbUtil.query(sqliteDatabase, sqlQuery, false);
                    try {
                        // Columns are looked up by name, so the query may select them in any
                        // order, unlike case 1, which reads fixed positions.
                        int idColumn = CursorColumns.getColumnIndex(cursor, "id");
                        int titleColumn = CursorColumns.getColumnIndex(cursor, "title");
                        int kindColumn = CursorColumns.getColumnIndex(cursor, "kind");
                        int rawTypeColumn = CursorColumns.getColumnIndex(cursor, "rawType");
                        // Only the first row is mapped and any further rows are ignored; an empty
                        // result leaves result null, so the call returns null.
                        boolean moveToFirst = cursor.moveToFirst();
                        String kind = null;
                        result = null;
                        if (moveToFirst) {
                            long id = cursor.getLong(idColumn);
                            String title = cursor.isNull(titleColumn) ? null : cursor.getString(titleColumn);
                            // kind stays null when the column holds SQL NULL, and the same null
                            // check is applied to title on the line above.
                            if (!cursor.isNull(kindColumn)) {
                                kind = cursor.getString(kindColumn);
                                result = kind;
                            }
                            // rawType is read without a null check, unlike title and kind.
                            String rawType = cursor.getString(rawTypeColumn);
                            result = new Source(id, title, kind, rawType);
                        }
                        // Reached only after the row was mapped, so an exception while reading
                        // skips it and the outer endTransaction does not commit.
                        sqliteDatabase.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                        sqlQuery.release();
                    }
                } finally {
                    sqliteDatabase.endTransaction();
                }
                return result;
            }
            case 1: {
                // Unlike the other branches, this one reads without beginning a transaction.
                CoreDatabase_Impl coreDatabase_Impl = (CoreDatabase_Impl) this.database.db;
                SqlQuery sqlQuery = this.sqlQuery;
                Cursor cursor = DbUtil.query(coreDatabase_Impl, sqlQuery, false);
                try {
                    // The row count sizes the list up front; an empty result returns an empty
                    // list, not null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Positions 0 to 3 are taken as id, title, kind and rawType, so the query
                        // must select exactly that column order.
                        arrayList.add(new Source(cursor.getLong(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.isNull(2) ? null : cursor.getString(2), cursor.getString(3)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    sqlQuery.release();
                }
            }
            case 2: {
                SqlQuery sqlQuery = this.sqlQuery;
                SqliteDatabase sqliteDatabase = (CoreDatabase_Impl) this.database.db;
                sqliteDatabase.beginTransaction();
                try {
                    Cursor cursor = DbUtil.query(sqliteDatabase, sqlQuery, false);
                    try {
                        // The count comes from the first column of the first row, and a query that
                        // returns no rows gives 0.
                        Integer count = cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
                        sqliteDatabase.setTransactionSuccessful();
                        return count;
                    } finally {
                        cursor.close();
                        sqlQuery.release();
                    }
                } finally {
                    sqliteDatabase.endTransaction();
                }
            }
            case 3: {
                SqlQuery sqlQuery = this.sqlQuery;
                SqliteDatabase sqliteDatabase = (CoreDatabase_Impl) this.database.db;
                sqliteDatabase.beginTransaction();
                try {
                    Cursor cursor = DbUtil.query(sqliteDatabase, sqlQuery, false);
                    try {
                        // Maps rows the same way as case 1, with the same fixed column positions,
                        // but inside a transaction.
                        ArrayList arrayList = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            arrayList.add(new Source(cursor.getLong(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.isNull(2) ? null : cursor.getString(2), cursor.getString(3)));
                        }
                        sqliteDatabase.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        cursor.close();
                        sqlQuery.release();
                    }
                } finally {
                    sqliteDatabase.endTransaction();
                }
            }
            case 4: {
                SqlQuery sqlQuery = this.sqlQuery;
                SqliteDatabase sqliteDatabase = (CoreDatabase_Impl) this.database.db;
                sqliteDatabase.beginTransaction();
                try {
                    Cursor cursor = DbUtil.query(sqliteDatabase, sqlQuery, false);
                    try {
                        // The four ChannelSource columns are found by name, so their order in the
                        // query does not matter.
                        int channelIdColumn = CursorColumns.getColumnIndex(cursor, "channelId");
                        int sourceIdColumn = CursorColumns.getColumnIndex(cursor, "sourceId");
                        int sortColumn = CursorColumns.getColumnIndex(cursor, "sort");
                        int categoryColumn = CursorColumns.getColumnIndex(cursor, "channelCategory");
                        ArrayList arrayList = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // None of the four values is null-checked, so every row needs each
                            // column present.
                            arrayList.add(new ChannelSource(cursor.getLong(channelIdColumn), cursor.getLong(sourceIdColumn), cursor.getInt(sortColumn), cursor.getString(categoryColumn)));
                        }
                        sqliteDatabase.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        cursor.close();
                        sqlQuery.release();
                    }
                } finally {
                    sqliteDatabase.endTransaction();
                }
            }
            case 5: {
                SqlQuery sqlQuery = this.sqlQuery;
                SqliteDatabase sqliteDatabase = (CoreDatabase_Impl) this.database.db;
                sqliteDatabase.beginTransaction();
                try {
                    Cursor cursor = DbUtil.query(sqliteDatabase, sqlQuery, false);
                    try {
                        int channelIdColumn = CursorColumns.getColumnIndex(cursor, "channelId");
                        int sourceIdColumn = CursorColumns.getColumnIndex(cursor, "sourceId");
                        int sortColumn = CursorColumns.getColumnIndex(cursor, "sort");
                        int categoryColumn = CursorColumns.getColumnIndex(cursor, "channelCategory");
                        ChannelSource channelSource = null;
                        // Only the first row is used; with no rows the branch returns null.
                        if (cursor.moveToFirst()) {
                            channelSource = new ChannelSource(cursor.getLong(channelIdColumn), cursor.getLong(sourceIdColumn), cursor.getInt(sortColumn), cursor.getString(categoryColumn));
                        }
                        sqliteDatabase.setTransactionSuccessful();
                        return channelSource;
                    } finally {
                        cursor.close();
                        sqlQuery.release();
                    }
                } finally {
                    sqliteDatabase.endTransaction();
                }
            }
            case 6: {
                SqlQuery sqlQuery = this.sqlQuery;
                SqliteDatabase sqliteDatabase = (CoreDatabase_Impl) this.database.db;
                sqliteDatabase.beginTransaction();
                try {
                    Cursor cursor = DbUtil.query(sqliteDatabase, sqlQuery, false);
                    try {
                        int idColumn = CursorColumns.getColumnIndex(cursor, "id");
                        int titleColumn = CursorColumns.getColumnIndex(cursor, "title");
                        int kindColumn = CursorColumns.getColumnIndex(cursor, "kind");
                        int rawTypeColumn = CursorColumns.getColumnIndex(cursor, "rawType");
                        ArrayList arrayList = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            arrayList.add(new Source(cursor.getLong(idColumn), cursor.isNull(titleColumn) ? null : cursor.getString(titleColumn), cursor.isNull(kindColumn) ? null : cursor.getString(kindColumn), cursor.getString(rawTypeColumn)));
                        }
                        sqliteDatabase.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        cursor.close();
                        sqlQuery.release();
                    }
                } finally {
                    sqliteDatabase.endTransaction();
                }
            }
            // Reached for any queryType outside 0 to 5, for example 7 or -1, and it builds a
            // Source list by column name just as case 6 does.
            default: {
                SqlQuery sqlQuery = this.sqlQuery;
                SqliteDatabase sqliteDatabase = (CoreDatabase_Impl) this.database.db;
                sqliteDatabase.beginTransaction();
                try {
                    Cursor cursor = DbUtil.query(sqliteDatabase, sqlQuery, false);
                    try {
                        int idColumn = CursorColumns.getColumnIndex(cursor, "id");
                        int titleColumn = CursorColumns.getColumnIndex(cursor, "title");
                        int kindColumn = CursorColumns.getColumnIndex(cursor, "kind");
                        int rawTypeColumn = CursorColumns.getColumnIndex(cursor, "rawType");
                        ArrayList arrayList = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            arrayList.add(new Source(cursor.getLong(idColumn), cursor.isNull(titleColumn) ? null : cursor.getString(titleColumn), cursor.isNull(kindColumn) ? null : cursor.getString(kindColumn), cursor.getString(rawTypeColumn)));
                        }
                        sqliteDatabase.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        cursor.close();
                        sqlQuery.release();
                    }
                } finally {
                    sqliteDatabase.endTransaction();
                }
            }
        }
    }
}
