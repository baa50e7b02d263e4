/*
 * Saves a list of items to the database in one transaction on the DAO's primary database and
 * returns Unit. The DAO member that does the saving depends on writeType.
 */
package app.article2;

import kotlin.Unit;
import app.transaction.SqliteDatabase;

import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * writeType 0 saves the items through the channel-source DAO's secondary adapter; any other
 * value saves them through its tertiary one. The database is its primary.
 */
public final class SourceWriteTask implements Callable {
    /**
     * Only 0 is treated specially; every other value, such as 1 or -3, takes the default branch.
     */
    public final int writeType;
    public final ChannelSourceDao database;
    public final List items;

    public SourceWriteTask(ChannelSourceDao profileDao, List items, int writeType) {
        this.writeType = writeType;
        this.database = profileDao;
        this.items = items;
    }

    @Override
    public final Object call() {
        switch (this.writeType) {
            case 0:
                ChannelSourceDao articleDao = this.database;
                SqliteDatabase sqliteDatabase = ((CoreDatabase_Impl) articleDao.primary);
                // The transaction is begun before the save so all items in the list are written
                // within it.
                sqliteDatabase.beginTransaction();
                try {
                    ((EntityAdapterProvider) articleDao.secondary).insert(this.items);
                    // Reached only after the save returns, so an exception thrown while saving
                    // skips it and endTransaction in the finally does not commit the list.
                    sqliteDatabase.setTransactionSuccessful();
                    // Unit.INSTANCE is returned because the Callable has no result to report.
                    return Unit.INSTANCE;
                } finally {
                    sqliteDatabase.endTransaction();
                }
            default:
                ChannelSourceDao articleDao2 = this.database;
                // Uses the same primary database as case 0, so both kinds of save share one
                // transaction mechanism.
                SqliteDatabase sqliteDatabase2 = ((CoreDatabase_Impl) articleDao2.primary);
                sqliteDatabase2.beginTransaction();
                try {
                    ((CollectionDao) articleDao2.tertiary).saveAll(this.items);
                    sqliteDatabase2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    sqliteDatabase2.endTransaction();
                }
        }
    }
}
