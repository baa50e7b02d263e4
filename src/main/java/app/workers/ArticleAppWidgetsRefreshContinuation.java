package app.workers;

import com.renmetix.androidcore.engine.workers.ArticleAppWidgetsRefreshWorker;

import tb.c_2;

/**
 * Resume state for the worker's suspendable g call; only the result and label are kept.
 */
public final class ArticleAppWidgetsRefreshContinuation extends c_2 {
    public int label;
    public Object result;
    public final ArticleAppWidgetsRefreshWorker this$0;

    public ArticleAppWidgetsRefreshContinuation(ArticleAppWidgetsRefreshWorker articleAppWidgetsRefreshWorker, c_2 continuation) {
        super(continuation);
        this.this$0 = articleAppWidgetsRefreshWorker;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resumption, so g continues from this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.g(this);
    }
}
