/*
 * Suspended state for ConversationRepository.createGroupConversation: L$0 to L$3 keep its locals
 * across a suspension, one of them a ProfileCollection, and label records the resume point.
 */
package app.sync3;

import com.renmetix.androidcore.engine.database.entity.ProfileCollection;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CallBContinuation extends ContinuationImpl {
    public final ConversationRepository this$0;
    public ConversationRepository L$0;
    public Object L$1;
    public Object L$2;
    public ProfileCollection L$3;
    public int label;
    public Object result;

    public CallBContinuation(ConversationRepository conversationRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = conversationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags this re-entry as a resume by setting the sign bit of label, then hands control
        // back to the method.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.createGroupConversation(null, null, this);
    }
}
