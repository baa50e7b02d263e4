package app.article2;

import androidx.room.RoomDatabase;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Room's paged source over a query (LimitOffsetDataSource) under the name the DAOs' page mappers
 * extend: it reads the query page by page and is invalidated when one of the tables changes.
 */
public abstract class CursorListBase<T> extends LimitOffsetDataSource<T> {
    public CursorListBase(RoomDatabase database, SupportSQLiteQuery query, boolean inTransaction, boolean registerObserverImmediately, String... tables) {
        super(database, query, inTransaction, registerObserverImmediately, tables);
    }
}
