/*
 * Runs one batch write of the held list inside a transaction on the CommentDao's database and
 * returns Unit.INSTANCE, the value a Kotlin caller of a Unit-returning function expects. Kind 0
 * passes the list to the collection DAO's insertAll, and every other kind passes it to the profile
 * DAO's replaceAll.
 */
package app.article2;

import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public final class CallableWriteTask implements Callable {

    public final int kind;
    public final CommentDao owner;
    public final List items;

    public CallableWriteTask(CommentDao commentDao, List list, int kind) {
        this.kind = kind;
        this.owner = commentDao;
        this.items = list;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                CommentDao commentDao = this.owner;
                CoreDatabase_Impl coreDatabase_Impl = (CoreDatabase_Impl) commentDao.database;
                coreDatabase_Impl.beginTransaction();
                try {
                    ((CollectionDao) commentDao.collectionDao).insertAll(this.items);
                    // Success is set only after the DAO call returns; if that call throws, the
                    // finally ends the transaction without the mark and the exception propagates.
                    coreDatabase_Impl.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    coreDatabase_Impl.endTransaction();
                }
            default:
                CommentDao commentDao2 = this.owner;
                CoreDatabase_Impl coreDatabase_Impl2 = (CoreDatabase_Impl) commentDao2.database;
                coreDatabase_Impl2.beginTransaction();
                try {
                    ((ProfileDao) commentDao2.profileDao).replaceAll(this.items);
                    coreDatabase_Impl2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    coreDatabase_Impl2.endTransaction();
                }
        }
    }
}
