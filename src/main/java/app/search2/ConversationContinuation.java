/*
 * Holds the suspended state of ConversationDetail.refreshConversation: the owner and conversation
 * fields keep its locals across suspension.
 */
package app.search2;

import com.renmetix.androidcore.engine.database.entity.Conversation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConversationContinuation extends ContinuationImpl {
    public ConversationDetail owner;
    public Conversation conversation;

    public final ConversationDetail viewModel;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj_) {
        this.result = obj_;
        // Storing the result and setting label's sign bit marks a resume, so refreshConversation
        // can continue from the saved label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.refreshConversation(this);
    }

    public ConversationContinuation(ConversationDetail d0, ContinuationImpl completion) {
        super(completion);
        this.viewModel = d0;
    }
}
