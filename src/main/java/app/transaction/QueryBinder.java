package app.transaction;

import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * A program that binds each argument into a query: a query's arguments are bound through it (as
 * Room copies a query's arguments into a pooled one). Closing it leaves the query open; the query's
 * owner releases that.
 */
public final class QueryBinder implements SupportSQLiteProgram {
    private final SupportSQLiteProgram query;

    public QueryBinder(SupportSQLiteProgram query) {
        this.query = query;
    }

    @Override
    public void bindNull(int index) {
        query.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        query.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        query.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        query.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        query.bindBlob(index, value);
    }

    @Override
    public void clearBindings() {
        query.clearBindings();
    }

    @Override
    public void close() {
    }
}
