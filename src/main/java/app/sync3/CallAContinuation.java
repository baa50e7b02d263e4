/*
 * Suspended state for ConversationRepository.sendMessage: the L$ fields keep its locals across a
 * suspension, and label records where to resume.
 */
package app.sync3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CallAContinuation extends ContinuationImpl {
    public final ConversationRepository this$0;
    public ConversationRepository L$0;
    public Object L$1;
    public Object L$2;
    public int label;
    public Object result;

    public CallAContinuation(ConversationRepository conversationRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = conversationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label flags this re-entry as a resume of the saved state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendMessage(null, null, null, this);
    }
}
