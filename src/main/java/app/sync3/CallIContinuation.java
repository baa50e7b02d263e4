/*
 * Suspended state for ConversationRepository.syncProfiles, which can suspend while iterating: L$1
 * and L$2 keep a Collection and an Iterator, L$3 keeps a Map, and L$4 and L$5 keep two further
 * values.
 */
package app.sync3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class CallIContinuation extends ContinuationImpl {
    public final ConversationRepository this$0;
    public ConversationRepository L$0;
    public Collection L$1;
    public Iterator L$2;
    public Map L$3;
    public Object L$4;
    public Object L$5;
    public int label;
    public Object result;

    public CallIContinuation(ConversationRepository conversationRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = conversationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the resume by setting the sign bit of label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncProfiles(null, this);
    }
}
