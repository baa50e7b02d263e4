package app.article.metadata;

import tb.c_2;

public final class SourceContinuation extends c_2 {
    public ArticleBookmarkFeature repository;
    public int state;
    public final ArticleBookmarkFeature this$0;
    public Object result = null;

    public SourceContinuation(ArticleBookmarkFeature articleBookmarkFeature, c_2 continuation) {
        super(continuation);
        this.this$0 = articleBookmarkFeature;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only bit 31, keeping the step number held in the lower
        // bits of state.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.addBookmark(null, this);
    }
}
