/*
 * Runs one two-parameter statement from a pooled provider inside a database transaction. It uses
 * the SqlStatementProvider and database that its ProfileStore keeps in graph and context.
 */
package app.article2;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;

import java.util.concurrent.Callable;

public final class UpdateCallable implements Callable {

    public final ProfileStore parent;

    public final long firstId;
    public final long secondId;

    public UpdateCallable(ProfileStore tagDao, long firstId, long secondId) {
        this.parent = tagDao;
        this.firstId = firstId;
        this.secondId = secondId;
    }

    @Override // java.util.concurrent.Callable
    public final java.lang.Object call() {
        final ProfileStore tagDao = this.parent;
        // Which SQL runs depends on this provider's queryId. firstId is bound to placeholder 1 and
        // secondId to placeholder 2, in that order.
        SqlStatementProvider statementProvider = (SqlStatementProvider) tagDao.graph;
        final CoreDatabase_Impl coreDatabase_Impl = (CoreDatabase_Impl) tagDao.context;
        final long firstId = this.firstId;
        final long secondId = this.secondId;
        SupportSQLiteStatement supportSQLiteStatementAcquire = statementProvider.acquire();
        supportSQLiteStatementAcquire.bindLong(1, firstId);
        supportSQLiteStatementAcquire.bindLong(2, secondId);
        try {
            coreDatabase_Impl.beginTransaction();
            try {
                // If this throws, setTransactionSuccessful is skipped, so endTransaction rolls the
                // change back.
                supportSQLiteStatementAcquire.executeUpdateDelete();
                coreDatabase_Impl.setTransactionSuccessful();
            } finally {
                coreDatabase_Impl.endTransaction();
            }
        } finally {
            // Returned to the pool even when the update fails, so later callers can acquire it
            // again.
            statementProvider.release(supportSQLiteStatementAcquire);
        }
        return Unit.INSTANCE;
    }
}
