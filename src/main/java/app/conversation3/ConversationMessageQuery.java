package app.conversation3;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import statements.RoomStatementFactory;

import app.article2.MessageQuery;
import app.article2.TimelineSyncRepository;
import app.conversation.DispatchLambda;
import app.network.FlowBuildersKt;
import app.transaction.SqlQuery;
import app.transaction.SqliteDatabase;

import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;

/**
 * A single lambda class serves two queries. kind 0 builds the latest-message flow, and any other
 * kind builds the unread-label flow.
 */
public final class ConversationMessageQuery extends Lambda implements Function0 {
   public final int kind;
   public final ConversationItem item;

   public ConversationMessageQuery(ConversationItem conversationItem, int i) {
      super(0);
      this.kind = i;
      this.item = conversationItem;
   }

   @Override
   public final Object invoke() {
      ConversationItem conversationItem = this.item;
      switch (this.kind) {
         case 0:
            TimelineSyncRepository repository = conversationItem.context.getDatabase().messageDao();
            String conversationId = conversationItem.conversation.getId();
            // Fetches only the newest message of the conversation: sorted by cdate descending,
            // limit 1. Index 1 binds the single placeholder.
            SqlQuery query = RoomStatementFactory.acquire(1, "SELECT * FROM message WHERE conversationId=? ORDER BY cdate DESC LIMIT 1");
            query.bindString(1, conversationId);
            SqliteDatabase database = (CoreDatabase_Impl)repository.getDatabase();
            // The observable re-runs the query when either Profile or message changes.
            String[] tableNames = {"Profile", "message"};
            MessageQuery callable = new MessageQuery(repository, query, 6);
            return FlowBuildersKt.mapFlow(
               FlowBuildersKt.wrapFlow(database.getInvalidationTracker().createLiveData(tableNames, true, callable)), new DispatchLambda(conversationItem, 27)
            );
         default:
            // Each emission of the properties flow is turned into a label by UnreadCountFormatter.
            return FlowBuildersKt.transformLatest(conversationItem.context.getPropertiesFlow(), UnreadCountFormatter.INSTANCE);
      }
   }
}
