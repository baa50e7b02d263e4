/*
 * Suspended state for ConversationRepository.saveMessages, keeping the repository, the database
 * Conversation, a List and a boolean in Z$0 across a suspension.
 */
package app.sync3;

import com.renmetix.androidcore.engine.database.entity.Conversation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class CallLContinuation extends ContinuationImpl {
    public final ConversationRepository this$0;
    public ConversationRepository L$0;
    public Conversation L$1;
    public List L$2;
    public boolean Z$0;
    public int label;
    public Object result;

    public CallLContinuation(ConversationRepository conversationRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = conversationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks the next call to saveMessages as a resume of this state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveMessages(null, null, false, this);
    }
}
