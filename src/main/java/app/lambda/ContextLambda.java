package app.lambda;

import app.article2.ConversationDao;
import app.article2.ConversationQuery;
import app.conversations.BadgeMapper;
import app.network.g0_2;
import app.search2.ConversationsContext;
import app.transaction.SqlQuery;

import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;

import kotlin.jvm.functions.Function0;

/**
 * A lazy value of a context, chosen by kind. Kind 26 is the messenger entry's badge: the new
 * messages of the conversations that are neither removed nor archived, summed and followed as the
 * conversation table changes (the archived ones have their own count, ArchivedUnreadCount). A kind
 * that no context builds throws.
 */
public final class ContextLambda implements Function0<Object> {
    public final Object context;
    public final int kind;

    public ContextLambda(Object context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 26) {
            throw new IllegalStateException("ContextLambda kind " + kind);
        }
        ConversationDao dao = ((ConversationsContext) context).getDatabase().conversationDao();
        SqlQuery query = SqlQuery.acquire("SELECT SUM(numberOfNewMessages) FROM conversation WHERE isRemovedByUser=? AND isArchivedByUser=?", 2);
        query.bindLong(1, 0);
        query.bindLong(2, 0);
        CoreDatabase_Impl database = (CoreDatabase_Impl) dao.database;
        return g0_2.l(database.getInvalidationTracker().createLiveData(new String[]{"conversation"}, true, new ConversationQuery(dao, query, 7)), BadgeMapper.COUNT_MAPPER);
    }
}
