/*
 * Executes one of two statements held by the ChannelDao inside a Room transaction and returns
 * kotlin.Unit.INSTANCE. Kind 0 uses firstWriteStatement and any other kind uses
 * secondWriteStatement. Both paths acquire the statement from its provider, run
 * executeUpdateDelete, mark the transaction successful, and hand the statement back in an outer
 * finally.
 */
package app.article2;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;

import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;

public final class StatementUpdateTask implements Callable<Object> {
    public final int kind;
    public final ChannelDao store;

    public StatementUpdateTask(final ChannelDao store, int kind) {
        this.kind = kind;
        this.store = store;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                SqlStatementProvider sqlStatementProvider = this.store.firstWriteStatement;
                RoomDatabase coreDatabase_Impl = (CoreDatabase_Impl) this.store.database;
                // Obtained before c() and handed back through release() in the outer finally. It is
                // returned even if c() or the statement throws, and only after l() has run.
                SupportSQLiteStatement supportSQLiteStatement = sqlStatementProvider.acquire();
                try {
                    coreDatabase_Impl.beginTransaction();
                    try {
                        // The affected-row count is discarded, and every path returns kotlin.Unit.INSTANCE.
                        supportSQLiteStatement.executeUpdateDelete();
                        coreDatabase_Impl.setTransactionSuccessful();
                        return kotlin.Unit.INSTANCE;
                    } finally {
                        coreDatabase_Impl.endTransaction();
                    }
                } finally {
                    sqlStatementProvider.release(supportSQLiteStatement);
                }
            }
        }
        // Every kind other than 0 takes this path. It reads the database before the provider, the
        // reverse of kind 0's order, which changes nothing because both are plain field reads.
        final RoomDatabase database = (CoreDatabase_Impl) this.store.database;
        final SqlStatementProvider statementProvider = this.store.secondWriteStatement;
        final SupportSQLiteStatement statement = statementProvider.acquire();
        try {
            database.beginTransaction();
            try {
                // If executeUpdateDelete throws, setTransactionSuccessful is skipped.
                // endTransaction then ends the transaction without committing, before the
                // statement is released.
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            statementProvider.release(statement);
        }
    }
}
