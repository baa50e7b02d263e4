/*
 * Reads stored analytics events and deletes them by id, over the database held in first and the
 * delete statement provider held in third. Both read methods run the same path: acquire a query,
 * assert that no suspending transaction is open, open a cursor, map each row to
 * AnalyticsEventData(jsonValue, id), then close the cursor and release the query in a finally
 * block. delete binds each event's id into one reused statement inside a single transaction.
 */
package app.analytics;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.article2.QueryStatementProvider;
import app.transaction.SqlQuery;
import app.transaction.SqliteDatabase;
import app.work.CursorColumns;
import app.work.DbUtil;
import statements.RoomStatementFactory;

import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * The Room DAO of the stored analytics events (table analyticseventdata). CoreDatabase_Impl sets
 * first (the database), second (the insertion adapter) and third (the delete statement).
 */
public final class AnalyticsEventDao {
    public Object first;

    public Object second;

    public Object third;

    public AnalyticsEventDao() {
    }

    public ArrayList loadAnalyticsEvents() {
        TreeMap queryPool = SqlQuery.queryPool;
        SqlQuery query = RoomStatementFactory.acquire(0, "SELECT * FROM analyticseventdata");
        SqliteDatabase database = (CoreDatabase_Impl) this.first;
        // Must run before the query, which is synchronous.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DbUtil.query(database, query, false);
        ArrayList list;
        try {
            int idColumn = CursorColumns.getColumnIndexOrThrow(cursor, "id");
            int jsonColumn = CursorColumns.getColumnIndexOrThrow(cursor, "jsonValue");
            // Sized to the row count up front, so the list does not grow while rows are added.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idColumn);
                String json = cursor.getString(jsonColumn);
                list.add(new AnalyticsEventData(json, id));
            }
        } finally {
            // Runs even when getColumnIndexOrThrow throws for a missing column, so neither the
            // cursor nor the pooled query is leaked.
            cursor.close();
            query.release();
        }
        return list;
    }

    /** The oldest stored analytics events, at most limit of them, as MainViewModel.uploadAnalytics sends them. */
    public List<AnalyticsEventData> getEvents(int limit) {
        SqlQuery query = RoomStatementFactory.acquire(1, "SELECT * FROM analyticseventdata ORDER BY id LIMIT ?");
        // Binds the first placeholder. Because rows are ordered by ascending id, a limit of 50
        // returns the 50 lowest ids, which are the oldest events.
        query.bindLong(1, limit);
        SqliteDatabase database = (CoreDatabase_Impl) this.first;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DbUtil.query(database, query, false);
        try {
            int idColumn = CursorColumns.getColumnIndexOrThrow(cursor, "id");
            int jsonColumn = CursorColumns.getColumnIndexOrThrow(cursor, "jsonValue");
            ArrayList<AnalyticsEventData> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(new AnalyticsEventData(cursor.getString(jsonColumn), cursor.getLong(idColumn)));
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** Deletes the given events, once sent, in one transaction. */
    public void delete(List<AnalyticsEventData> events) {
        SqliteDatabase database = (CoreDatabase_Impl) this.first;
        database.assertNotSuspendingTransaction();
        QueryStatementProvider deleteStatement = (QueryStatementProvider) this.third;
        // One statement is acquired and rebound for every event instead of one per row.
        SupportSQLiteStatement statement = deleteStatement.acquire();
        database.beginTransaction();
        try {
            for (AnalyticsEventData event : events) {
                statement.bindLong(1, event.id);
                statement.executeUpdateDelete();
            }
            // Reached only if every delete succeeded. If any delete throws, endTransaction rolls
            // back all of them. An empty list commits an empty transaction.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStatement.release(statement);
        }
    }
}
