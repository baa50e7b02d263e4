/*
 * Suspended state for ConversationRepository.connectNotifications; only the repository is kept
 * across a suspension, with label as the resume point.
 */
package app.sync3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CallGContinuation extends ContinuationImpl {
    public final ConversationRepository this$0;
    public ConversationRepository L$0;
    public int label;
    public Object result;

    public CallGContinuation(ConversationRepository conversationRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = conversationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label flags that connectNotifications is being resumed rather than
        // started.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.connectNotifications(this);
    }
}
