/*
 * Writes a whole list to one of four DAOs held by an ArticleDao, each write in its own
 * transaction, and returns Unit. Kinds 0 and 1 call insertAll on collectionDao and
 * collectionLinkDao. Kind 2 and every other value call replaceAll on profileDao and
 * profileLinkDao.
 */
package app.article2;

import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ProfileListWriteTask implements Callable {

    /**
     * Handed unchanged to the chosen DAO method.
     */
    public final List entries;

    public final int kind;

    public final ArticleDao owner;

    public ProfileListWriteTask(ArticleDao articleDao, List list, int n) {
        kind = n;
        owner = articleDao;
        this.entries = list;
    }

    @Override
    public final Object call() {
        // No case needs a break: each one returns from inside its try, and the finally still ends
        // the transaction first.
        switch (kind) {
            case 0:
                CoreDatabase_Impl coreDatabase_Impl = (CoreDatabase_Impl) owner.database;
                coreDatabase_Impl.beginTransaction();
                // The write and the commit share one transaction. If insertAll throws,
                // endTransaction rolls back the whole list instead of leaving part of it written.
                try {
                    ((CollectionDao) owner.collectionDao).insertAll(entries);
                    coreDatabase_Impl.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    coreDatabase_Impl.endTransaction();

                }

            case 1:
                CoreDatabase_Impl coreDatabase_Impl2 = (CoreDatabase_Impl) owner.database;
                coreDatabase_Impl2.beginTransaction();
                try {
                    ((CollectionDao) owner.collectionLinkDao).insertAll(entries);
                    coreDatabase_Impl2.setTransactionSuccessful();
                    return Unit.INSTANCE;

                } finally {
                    coreDatabase_Impl2.endTransaction();
                }

            case 2:
                CoreDatabase_Impl coreDatabase_Impl3 = (CoreDatabase_Impl) owner.database;
                coreDatabase_Impl3.beginTransaction();
                try {
                    ((ProfileDao) owner.profileDao).replaceAll(entries);
                    coreDatabase_Impl3.setTransactionSuccessful();
                    return Unit.INSTANCE;

                } finally {
                    coreDatabase_Impl3.endTransaction();
                }

            // Any kind other than 0 to 2, including negative values, lands here and replaces into
            // profileLinkDao.
            default:
                CoreDatabase_Impl coreDatabase_Impl4 = (CoreDatabase_Impl) owner.database;
                coreDatabase_Impl4.beginTransaction();
                try {
                    ((ProfileDao) owner.profileLinkDao).replaceAll(entries);
                    coreDatabase_Impl4.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    coreDatabase_Impl4.endTransaction();
                }
        }
    }
}
