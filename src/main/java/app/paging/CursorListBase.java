package app.paging;

import androidx.room.RoomDatabase;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Room's paged source over one query (LimitOffsetDataSource) under the name that the DAOs' list
 * mappers extend: it counts the query's rows, loads pages by limit and offset, turns each page's
 * cursor into rows through convertRows, and is invalidated when one of the tables changes.
 */
public abstract class CursorListBase<T> extends LimitOffsetDataSource<T> {
    protected CursorListBase(RoomDatabase database, SupportSQLiteQuery query, boolean inTransaction, boolean registerObserverImmediately, String... tables) {
        super(database, query, inTransaction, registerObserverImmediately, tables);
    }
}
