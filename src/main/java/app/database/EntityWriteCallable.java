/*
 * Writes the whole ids list through the DAO objects held by a ChannelSourceLinkDao, using that
 * owner's store field as the database. Each branch begins a transaction, performs the write, marks
 * the transaction successful and ends it in a finally block. A failing write is therefore rolled
 * back and its exception passes to the caller; on success the result is Unit.
 */
package app.database;

import app.article2.CollectionDao;
import app.article2.EntityAdapterProvider;
import app.transaction.SqliteDatabase;

import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs one DAO write in a transaction, chosen by kind. Kind 0 inserts through owner.context,
 * kind 1 calls deleteOrUpdateAll on owner.holder, and any other value calls it on owner.extra.
 */
public final class EntityWriteCallable implements Callable {
    public final int kind;
    /**
     * Its store, context, holder and extra fields are cast when used, so each must hold the type
     * the chosen branch expects or the call fails with ClassCastException.
     */
    public final ChannelSourceLinkDao owner;
    public final List ids;

    public EntityWriteCallable(ChannelSourceLinkDao owner, List list, int i) {
        this.kind = i;
        this.owner = owner;
        this.ids = list;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                ChannelSourceLinkDao owner = this.owner;
                SqliteDatabase database = (CoreDatabase_Impl) owner.store;
                database.beginTransaction();
                try {
                    ((EntityAdapterProvider) owner.context).insert(this.ids);
                    // Reached only if the insert did not throw.
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // Returned after the finally block; the other branches return inside the try, with
                // the same effect.
                return Unit.INSTANCE;
            case 1:
                ChannelSourceLinkDao owner2 = this.owner;
                SqliteDatabase database2 = (CoreDatabase_Impl) owner2.store;
                database2.beginTransaction();
                try {
                    ((CollectionDao) owner2.holder).deleteOrUpdateAll(this.ids);
                    database2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database2.endTransaction();
                }
            default:
                ChannelSourceLinkDao owner3 = this.owner;
                SqliteDatabase database3 = (CoreDatabase_Impl) owner3.store;
                database3.beginTransaction();
                try {
                    ((CollectionDao) owner3.extra).deleteOrUpdateAll(this.ids);
                    database3.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database3.endTransaction();
                }
        }
    }
}
