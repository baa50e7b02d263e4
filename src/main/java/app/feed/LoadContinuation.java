/*
 * Continuation object for MentionSearchManager.searchProfiles, with model, value, InputState,
 * pending, profiles, state and result fields. Resuming stores the value and calls the static
 * searchProfiles with the manager, a null second argument and itself.
 */
package app.feed;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public MentionSearchManager model;
    public int state;
    public final MentionSearchManager this$0;
    public MentionSearchManager value;
    public Object InputState = null;
    public Object pending = null;
    public List profiles = null;
    public Object result = null;

    public LoadContinuation(MentionSearchManager mentionSearchManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mentionSearchManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit set, low bits kept.
        this.state |= Integer.MIN_VALUE;
        return MentionSearchManager.searchProfiles(this.this$0, null, this);
    }
}
