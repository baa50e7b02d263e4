/*
 * Holds the suspended state of UserProfile.addBookmark: result, label and the saved session and
 * article survive a suspension, and invokeSuspend resumes by calling addBookmark again with this
 * object.
 */
package app.actions;

import app.analytics.AnalyticsEventRepository;

import com.renmetix.androidcore.engine.database.entity.Article;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AddBookmarkContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UserProfile owner;
    public AnalyticsEventRepository session;
    public Article article;

    public AddBookmarkContinuation(UserProfile userProfile, Continuation<Object> completion) {
        super(completion);
        this.owner = userProfile;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call as a resumption; the null arguments go
        // along with this object, which carries the saved state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.addBookmark(null, null, null, this);
    }
}
