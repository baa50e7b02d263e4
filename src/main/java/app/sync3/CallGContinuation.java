package app.sync3;

import tb.c_2;

/**
 * Suspended state for connectNotifications. Only the repository and the step are kept.
 */
public final class CallGContinuation extends c_2 {
    public final ConversationRepository this$0;
    public ConversationRepository L$0;
    public int label;
    public Object result;

    public CallGContinuation(ConversationRepository conversationRepository, c_2 continuation) {
        super(continuation);
        this.this$0 = conversationRepository;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        // This sets only the sign bit of label and keeps its step number in the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.connectNotifications(this);
    }
}
