/*
 * Continuation object for ArticleBookmarkFeature.removeBookmark. It wraps the caller's
 * continuation and carries article, repository, state and result fields. On resume it calls
 * removeBookmark again with itself.
 */
package app.article.metadata;

import com.renmetix.androidcore.engine.database.entity.Article;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ArticleContinuation extends ContinuationImpl {
    public Article article;
    public ArticleBookmarkFeature repository;
    public int state;
    public final ArticleBookmarkFeature this$0;
    public Object result = null;

    public ArticleContinuation(ArticleBookmarkFeature articleBookmarkFeature, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = articleBookmarkFeature;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of state and leaves the low bits as they were, so 1 becomes
        // 0x80000001.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.removeBookmark(this);
    }
}
