/*
 * Holds a Room database and three helper objects built from it, and runs a tag query and a list
 * write through Room's coroutine executor. The four-argument constructor stores any objects in
 * those fields. The database constructor builds them with providers numbered 14 to 16. Both
 * methods cast context back to CoreDatabase_Impl, so they work only when context holds one.
 */
package app.article2;

import android.os.CancellationSignal;

import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;

import java.util.List;
import java.util.TreeMap;

public final class ProfileStore {

    public final Object context;
    public final Object intent;
    public final Object graph;
    public final Object destinations;

    public ProfileStore(Object context, Object intent, Object graph, Object destinations) {
        this.context = context;
        this.intent = intent;
        this.graph = graph;
        this.destinations = destinations;
    }

    public ProfileStore(CoreDatabase_Impl __db) {
        this.context = __db;
        this.intent = new EntityAdapterProvider(__db, 14);
        this.graph = new SqlStatementProvider(__db, 15);
        this.destinations = new SqlStatementProvider(__db, 16);
    }

    public Object queryTags(long articleId, long channelId, String channelCategory, kotlin.coroutines.Continuation<? super List<String>> continuation) {
        TreeMap queryPool = app.transaction.SqlQuery.queryPool;
        // Takes a query from Room's pool with three bind slots, one for each ? marker in order.
        androidx.room.RoomSQLiteQuery sqlQuery = androidx.room.RoomSQLiteQuery.acquire("SELECT DISTINCT tag FROM tag WHERE articleId=? AND channelId=? AND channelCategory=? ORDER BY tag COLLATE NOCASE ASC", 3);
        sqlQuery.bindLong(1, articleId);
        sqlQuery.bindLong(2, channelId);
        // A null category binds SQL NULL. Because channelCategory=NULL is never true in SQL, the
        // query then returns no rows.
        if (channelCategory == null) {
            sqlQuery.bindNull(3);
        } else {
            sqlQuery.bindString(3, channelCategory);
        }
        // Runs inside a transaction (true) with a cancellation signal. DatabaseCallTask kind 17
        // receives the bound query.
        return androidx.room.CoroutinesRoom.execute((CoreDatabase_Impl) this.context, true, new CancellationSignal(), new DatabaseCallTask(this, 17, sqlQuery), continuation);
    }

    public Object runInTransaction(List<Object> items, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // DatabaseCallTask kind 16 carries the items, and the execute call below runs it inside a
        // transaction.
        DatabaseCallTask task = new DatabaseCallTask(this, 16, items);
        CoreDatabase_Impl database = (CoreDatabase_Impl) this.context;
        return androidx.room.CoroutinesRoom.execute(database, true, task, continuation);
    }

}
