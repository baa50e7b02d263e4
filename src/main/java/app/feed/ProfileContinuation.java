/*
 * Continuation object for MentionSearcher.searchProfiles, holding model, value, an InputState
 * list, profileId, pending, state and result. On resume it stores the value and calls the static
 * searchProfiles with the searcher, null and itself.
 */
package app.feed;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileContinuation extends ContinuationImpl {
    public MentionSearcher model;
    public int state;
    public final MentionSearcher this$0;
    public MentionSearcher value;
    public List InputState = null;
    public String profileId = null;
    public Object pending = null;
    public Object result = null;

    public ProfileContinuation(MentionSearcher mentionSearcher, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mentionSearcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit set, low bits kept.
        this.state |= Integer.MIN_VALUE;
        return MentionSearcher.searchProfiles(this.this$0, null, this);
    }
}
