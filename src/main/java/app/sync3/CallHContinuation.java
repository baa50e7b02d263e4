/*
 * Suspended state for ConversationRepository.refreshConversation, holding the repository and the
 * database Conversation while the method is suspended.
 */
package app.sync3;

import com.renmetix.androidcore.engine.database.entity.Conversation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CallHContinuation extends ContinuationImpl {
    public final ConversationRepository this$0;
    public ConversationRepository L$0;
    public Conversation L$1;
    public int label;
    public Object result;

    public CallHContinuation(ConversationRepository conversationRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = conversationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label so that refreshConversation, called next with this
        // continuation, resumes instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshConversation(null, 0, this);
    }
}
