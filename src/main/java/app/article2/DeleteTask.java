/*
 * Runs one pooled statement that takes a single parameter, inside its own transaction, and returns
 * Unit. call acquires the statement from the owner's pool, binds the timestamp to parameter 1,
 * runs it as an update or delete, then commits. The nested finally blocks end the transaction
 * before the statement goes back to the pool, whether the call succeeds or throws.
 */
package app.article2;

import android.os.Bundle;
import android.util.Log;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;
import app.sharedsql.SharedStatementPool;

/**
 * Runs a statement that takes one parameter, bound to timestamp. Kind picks the owner type: 0
 * ArticleDao, 1 ProfileDaoHolder, 2 RecordDao. The owner must match its kind or the cast throws.
 */
public final class DeleteTask implements Callable {

    /**
     * Bound as the statement's only parameter, at index 1.
     */
    public final long timestamp;
    public final Object owner;
    public final int kind;

    public DeleteTask(int n,long timestamp, Object target) {
        kind = n;
        owner = target;
        this.timestamp = timestamp;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:

                // This stays null only if execution throws, and then nothing is returned; on the
                // normal path it is set to Unit before the transaction ends.
                Unit unit = null;

                final CoreDatabase_Impl coreDatabase_Impl = (CoreDatabase_Impl) ((ArticleDao) owner).database;
                SharedStatementPool sharedSQLStatement = (SqlStatementProvider) ((ArticleDao) owner).statementProvider;

                final SupportSQLiteStatement sqLiteStatement = sharedSQLStatement.acquire();

                sqLiteStatement.bindLong(1, timestamp);
                try {
                    // If endTransaction runs without setTransactionSuccessful, it rolls back, so a
                    // statement that throws leaves no change.
                    coreDatabase_Impl.beginTransaction();
                    try {
                        sqLiteStatement.executeUpdateDelete();
                        coreDatabase_Impl.setTransactionSuccessful();
                        unit= Unit.INSTANCE;
                    } finally {
                        coreDatabase_Impl.endTransaction();
                    }
                } finally {
                    // The statement returns to the pool even when the transaction fails, so the
                    // next acquire can reuse it.
                    sharedSQLStatement.release(sqLiteStatement);
                }

                return unit;

            case 1:

                final SharedStatementPool sharedSQLStatement2 = (SqlStatementProvider) ((ProfileDaoHolder) owner).items;
                final CoreDatabase_Impl coreDatabase_Impl2 = (CoreDatabase_Impl) ((ProfileDaoHolder) owner).database;

                final SupportSQLiteStatement sqLiteStatement2 = sharedSQLStatement2.acquire();
                sqLiteStatement2.bindLong(1, timestamp);
                try {
                    coreDatabase_Impl2.beginTransaction();
                    try {
                        sqLiteStatement2.executeUpdateDelete();

                        coreDatabase_Impl2.setTransactionSuccessful();

                        // Returning from inside the try still runs both finally blocks: first the
                        // transaction ends, then the statement is released.
                        return Unit.INSTANCE;

                    } finally {
                        coreDatabase_Impl2.endTransaction();
                    }
                } finally {
                    sharedSQLStatement2.release(sqLiteStatement2);
                }

        }
        // Only kinds 0 and 1 have owners the app makes; kind 2 (RecordDao) and the Crashlytics
        // copy (CrashlyticsController) are in DeleteTaskLibraryParts.
        throw new IllegalStateException("DeleteTask kind " + kind);
    }
}
