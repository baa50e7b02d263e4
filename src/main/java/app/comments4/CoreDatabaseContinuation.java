/*
 * Holds the resume state for NewArticleNotification.loadArticle. On resume it saves the delivered
 * value and calls loadArticle again with itself.
 */
package app.comments4;

import com.renmetix.androidcore.engine.database.CoreDatabase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoreDatabaseContinuation extends ContinuationImpl {
    public NewArticleNotification owner;
    /**
     * db and owner are slots for values kept across a suspension. Nothing here sets them.
     */
    public CoreDatabase db;
    public Object result;
    public int label;
    public final NewArticleNotification notification;

    /**
     * The parent must be a ContinuationImpl, not just any Continuation.
     */
    public CoreDatabaseContinuation(NewArticleNotification newArticleNotification, ContinuationImpl continuation) {
        super(continuation);
        this.notification = newArticleNotification;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is added on top of the resume step held in the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.notification.loadArticle(null, this);
    }
}
