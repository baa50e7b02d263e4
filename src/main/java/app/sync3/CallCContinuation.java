/*
 * Suspended state for ConversationRepository.createPersonalConversation, keeping the repository,
 * one value and a String across a suspension.
 */
package app.sync3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CallCContinuation extends ContinuationImpl {
    public final ConversationRepository this$0;
    public ConversationRepository L$0;
    public Object L$1;
    public String L$2;
    public int label;
    public Object result;

    public CallCContinuation(ConversationRepository conversationRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = conversationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call to createPersonalConversation as a resume
        // of this state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.createPersonalConversation(null, this);
    }
}
