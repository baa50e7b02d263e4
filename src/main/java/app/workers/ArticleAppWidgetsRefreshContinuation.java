/*
 * Holds the step label and resumed value for a suspended call to the widget refresh worker's g.
 */
package app.workers;

import com.renmetix.androidcore.engine.workers.ArticleAppWidgetsRefreshWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ArticleAppWidgetsRefreshContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ArticleAppWidgetsRefreshWorker this$0;

    public ArticleAppWidgetsRefreshContinuation(ArticleAppWidgetsRefreshWorker articleAppWidgetsRefreshWorker, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = articleAppWidgetsRefreshWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on label before this object goes back to g, while the low bits keep
        // the saved step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.g(this);
    }
}
