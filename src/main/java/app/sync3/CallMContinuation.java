/*
 * Suspended state for ConversationRepository.saveConversations, which keeps twelve values and two
 * booleans across a suspension. Two Conversation types appear: L$9 holds the json Conversation and
 * L$10 the database entity. L$6 holds a UserProfile, L$7 a Collection, L$8 an Iterator and L$11 a
 * second Collection.
 */
package app.sync3;

import app.actions.UserProfile;
import com.renmetix.androidcore.engine.messenger.json.Conversation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CallMContinuation extends ContinuationImpl {
    public final ConversationRepository this$0;
    public ConversationRepository L$0;
    public Object L$1;
    public Long L$2;
    public List L$3;
    public Map L$4;
    public List L$5;
    public UserProfile L$6;
    public Collection L$7;
    public Iterator L$8;
    public Conversation L$9;
    public com.renmetix.androidcore.engine.database.entity.Conversation L$10;
    public Collection L$11;
    public boolean Z$0;
    public boolean Z$1;
    public int label;
    public Object result;

    public CallMContinuation(ConversationRepository conversationRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = conversationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the re-entry as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveConversations(null, false, null, false, this);
    }
}
