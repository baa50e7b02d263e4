/*
 * Holds the suspended state of UserProfile.removeBookmark: session and article are kept across a
 * suspension, and invokeSuspend resumes by calling removeBookmark again with this object.
 */
package app.actions;

import app.analytics.AnalyticsEventRepository;

import com.renmetix.androidcore.engine.database.entity.Article;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoveBookmarkContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UserProfile owner;
    public AnalyticsEventRepository session;
    public Article article;

    public RemoveBookmarkContinuation(UserProfile userProfile, Continuation<Object> completion) {
        super(completion);
        this.owner = userProfile;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The sign bit set above marks a resumption; the two nulls go along with this object,
        // which carries the saved values.
        return this.owner.removeBookmark(null, null, this);
    }
}
