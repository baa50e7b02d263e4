/*
 * Suspended state for ConversationRepository.fetchMessages, keeping the repository and the
 * database Conversation across a suspension, with label as the resume point.
 */
package app.sync3;

import com.renmetix.androidcore.engine.database.entity.Conversation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CallFContinuation extends ContinuationImpl {
    public final ConversationRepository this$0;
    public ConversationRepository L$0;
    public Conversation L$1;
    public int label;
    public Object result;

    public CallFContinuation(ConversationRepository conversationRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = conversationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Re-enters fetchMessages after setting the sign bit of label, passing this object as its
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchMessages(null, null, 0, this);
    }
}
