/*
 * Continuation object for ArticleBookmarkFeature.addBookmark. It wraps the caller's continuation
 * and keeps repository, state and result; on resume it calls addBookmark with a null first
 * argument and itself.
 */
package app.article.metadata;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceContinuation extends ContinuationImpl {
    public ArticleBookmarkFeature repository;
    public int state;
    public final ArticleBookmarkFeature this$0;
    public Object result = null;

    public SourceContinuation(ArticleBookmarkFeature articleBookmarkFeature, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = articleBookmarkFeature;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit set, low bits kept.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.addBookmark(null, this);
    }
}
