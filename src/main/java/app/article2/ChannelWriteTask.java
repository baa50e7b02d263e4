/*
 * Applies one Channel through one of the ChannelDao's three adapters, each call wrapped in its own
 * Room transaction. Kind 0 passes the channel to updateAdapter.handle, kinds 1 and 2 pass it to
 * insertAdapter.insert, and every other kind passes it to deletionAdapter.handle.
 * setTransactionSuccessful runs only after the adapter returns. If an adapter throws,
 * endTransaction ends the transaction without committing and the exception reaches the caller.
 */
package app.article2;

import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;
import com.renmetix.androidcore.engine.database.entity.Channel;

import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;

/*
 * Writes one channel inside a database transaction; kind selects the adapter used.
 */
public final class ChannelWriteTask implements Callable<Object> {
    public final int kind;
    public final ChannelDao store;
    public final Channel channel;

    public ChannelWriteTask(final ChannelDao store, final Channel channel, int kind) {
        this.kind = kind;
        this.store = store;
        this.channel = channel;
    }

    /**
     * Returns kotlin.Unit.INSTANCE on success instead of a value from the adapter, so the result
     * carries no row count or id.
     */
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                final RoomDatabase database = (CoreDatabase_Impl) this.store.database;
                database.beginTransaction();
                try {
                    this.store.updateAdapter.handle(this.channel);
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            case 1: {
                final RoomDatabase database = (CoreDatabase_Impl) this.store.database;
                database.beginTransaction();
                try {
                    this.store.insertAdapter.insert(this.channel);
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            // Kinds 1 and 2 run the same insert path line for line.
            case 2: {
                RoomDatabase coreDatabase_Impl = (CoreDatabase_Impl) this.store.database;
                coreDatabase_Impl.beginTransaction();
                try {
                    this.store.insertAdapter.insert(this.channel);
                    coreDatabase_Impl.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    coreDatabase_Impl.endTransaction();
                }
            }

        }
        // Any kind other than 0, 1 or 2, such as 3 or -1, reaches this path.
        final RoomDatabase database = (CoreDatabase_Impl) this.store.database;
        database.beginTransaction();
        try {
            this.store.deletionAdapter.handle(this.channel);
            database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
