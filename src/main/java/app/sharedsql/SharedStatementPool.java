package app.sharedsql;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Room's shared statement: one compiled statement per query text, reused between calls through
 * acquire and release.
 */
public abstract class SharedStatementPool extends SharedSQLiteStatement {
    public SharedStatementPool(RoomDatabase database) {
        super(database);
    }
}
