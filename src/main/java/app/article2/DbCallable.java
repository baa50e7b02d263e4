/*
 * Callable that deletes rows for a list of ids, with kind picking how. Kind 0 deletes collections
 * through the DAO's collection DAO, and any other kind runs a DELETE on the channel table that
 * only touches rows in the bookmarks category. Both kinds run inside a transaction and return Unit
 * once it is committed.
 */
package app.article2;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;

public final class DbCallable implements Callable {
    public final int kind;
    public final ChannelDao owner;
    public final ArrayList ids;

    public DbCallable(ChannelDao channelDao, ArrayList ids, int kind) {
        this.kind = kind;
        this.owner = channelDao;
        this.ids = ids;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                ChannelDao channelDao = this.owner;
                RoomDatabase database = (CoreDatabase_Impl) channelDao.database;
                database.beginTransaction();
                try {
                    ((CollectionDao) channelDao.collectionDao).deleteCollections(this.ids);
                    // The transaction is marked successful only after the delete returns, so the
                    // endTransaction in finally commits. If deleteCollections throws, the flag
                    // stays unset and the work is rolled back.
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            default:
                StringBuilder builder = new StringBuilder("DELETE FROM channel WHERE id IN (");
                int size = this.ids.size();
                sd.d_2.c(size, builder);
                builder.append(") AND category=\"bookmarks_channel\"");
                String sql = builder.toString();
                RoomDatabase deleteDatabase = (CoreDatabase_Impl) this.owner.database;
                // The statement is compiled before binding. Ids are bound to 1-based positions in
                // list order: for ids [5, 9], position 1 gets 5 and position 2 gets 9.
                SupportSQLiteStatement statement = deleteDatabase.e(sql);
                Iterator it = this.ids.iterator();
                int index = 1;
                while (it.hasNext()) {
                    // Each element is cast to Long, so a non-Long entry throws ClassCastException
                    // and a null entry throws NullPointerException on unboxing.
                    Long id = (Long) it.next();
                    statement.bindLong(index, id.longValue());
                    index++;
                }
                deleteDatabase.beginTransaction();
                try {
                    // Binding happens outside the transaction, and only the execution is wrapped
                    // in it.
                    statement.executeUpdateDelete();
                    deleteDatabase.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    deleteDatabase.endTransaction();
                }
        }
    }
}
