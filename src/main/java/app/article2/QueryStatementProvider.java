package app.article2;

import app.sharedsql.SharedStatementPool;
import app.transaction.SqliteDatabase;

/**
 * The shared write statements of the DAO holders that CoreDatabase_Impl fills in, one SQL text
 * each, chosen by the kind the database gives: 20 clears the channels' links to their parents,
 * 25 deletes one analytics event by its id.
 * The statements of the other kinds come with their DAOs; until then they are refused when first
 * prepared.
 */
public final class QueryStatementProvider extends SharedStatementPool {
    public final int kind;

    public QueryStatementProvider(SqliteDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        if (kind == 20) {
            return "DELETE FROM channelchannel";
        }
        if (kind == 25) {
            return "DELETE FROM `AnalyticsEventData` WHERE `id` = ?";
        }
        throw new IllegalStateException("No statement for kind " + kind);
    }
}
