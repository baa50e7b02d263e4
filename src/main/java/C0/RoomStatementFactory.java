package C0;

import app.transaction.SqlQuery;

/**
 * Room's query acquisition under the name the messenger's queries call, with the argument count
 * first.
 */
public final class RoomStatementFactory {
    private RoomStatementFactory() {
    }

    public static SqlQuery acquire(int argumentCount, String sql) {
        return SqlQuery.acquire(sql, argumentCount);
    }
}
