/*
 * Writes one CollectionProfiles row through the repository's DAOs inside a database transaction
 * and returns Unit. Kind 0 inserts the row with collectionDao; any other kind passes it to
 * profileDao.deleteOrUpdate.
 */
package app.database;

import app.channel.model.CollectionProfiles;
import app.transaction.SqliteDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CollectionWriteCallable implements Callable {
    /**
     * 0 selects the insert; every other value selects the delete-or-update branch.
     */
    public final int kind;
    public final CollectionRepository owner;
    public final CollectionProfiles entity;

    public CollectionWriteCallable(CollectionRepository collectionRepository, CollectionProfiles collectionProfiles, int i) {
        this.kind = i;
        this.owner = collectionRepository;
        this.entity = collectionProfiles;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                CollectionRepository collectionRepository = this.owner;
                SqliteDatabase database = collectionRepository.database;
                database.beginTransaction();
                try {
                    collectionRepository.collectionDao.insert(this.entity);
                    // The transaction is marked successful only after the DAO call, so a write
                    // that throws is rolled back when endTransaction runs in the finally block.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            default:
                CollectionRepository collectionRepository2 = this.owner;
                SqliteDatabase database2 = collectionRepository2.database;
                database2.beginTransaction();
                try {
                    // Uses the same transaction pattern as the insert branch.
                    collectionRepository2.profileDao.deleteOrUpdate(this.entity);
                    database2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database2.endTransaction();
                }
        }
    }
}
