/*
 * Writes one ProfileCollection in a transaction on the DAO's database. Kind 0 inserts it through a
 * pooled statement taken from lock and returns the new row id as a Long. Every other kind upserts
 * it through cache and returns Unit.
 */
package app.article2;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;
import com.renmetix.androidcore.engine.database.entity.ProfileCollection;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ProfileInsertTask implements Callable {

    public final int kind;

    public final ProfileCollection profile;
    public final ProfileCollectionDao store;

    public ProfileInsertTask(ProfileCollectionDao ProfileCollectionDao, ProfileCollection collection, int n) {
        kind = n;
        store = ProfileCollectionDao;
        profile = collection;
    }

    @Override
    public final Object call() {
        switch (kind) {

            case 0: {
                CoreDatabase_Impl coreDatabase_Impl = (CoreDatabase_Impl) store.database;
                coreDatabase_Impl.beginTransaction();
                try {
                    ProfileCollectionDao ProfileCollectionDao = store;
                    ProfileCollection profile = this.profile;
                    ChannelDeleter profileDao = (ChannelDeleter) ProfileCollectionDao.lock;
                    // The statement is acquired inside the transaction and released in the inner
                    // finally. It therefore goes back to the pool before endTransaction runs, even
                    // if binding or the insert throws.
                    SupportSQLiteStatement sqLiteStatement = profileDao.acquire();
                    long row;
                    try {
                        profileDao.bind(sqLiteStatement, profile);
                        // executeInsert returns the id of the inserted row, or -1 if no row was
                        // inserted.
                        row = sqLiteStatement.executeInsert();
                    } finally {
                        profileDao.release(sqLiteStatement);
                    }
                    Long insertRow= Long.valueOf(row);
                    coreDatabase_Impl.setTransactionSuccessful();
                    return insertRow;

                } finally {
                    // If setTransactionSuccessful was not reached, as when the insert throws, this
                    // rolls the transaction back.
                    coreDatabase_Impl.endTransaction();
                }
            }
        }
        CoreDatabase_Impl coreDatabase_Impl = (CoreDatabase_Impl) store.database;
        coreDatabase_Impl.beginTransaction();
        try {
            store.cache.upsert(profile);
            coreDatabase_Impl.setTransactionSuccessful();
            return Unit.INSTANCE;

        } finally {
            coreDatabase_Impl.endTransaction();
        }
    }
}
