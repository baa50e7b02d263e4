/*
 * Holds the state of a suspended ArticleAppWidgetsRefreshWorker.refreshWidgets call between
 * resumptions: the worker, an iterator, an int slot, the step label and the resumed value.
 */
package app.workers;

import com.renmetix.androidcore.engine.workers.ArticleAppWidgetsRefreshWorker;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ArticleAppWidgetsRefreshLoopContinuation extends ContinuationImpl {
    public ArticleAppWidgetsRefreshWorker L$0;
    public Iterator L$1;
    public int I$0;
    public Object result;
    public int label;
    public final ArticleAppWidgetsRefreshWorker this$0;

    public ArticleAppWidgetsRefreshLoopContinuation(ArticleAppWidgetsRefreshWorker articleAppWidgetsRefreshWorker, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = articleAppWidgetsRefreshWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resumes with null and 0 in place of the original arguments and passes this object as the
        // continuation, so its saved fields travel with the call.
        return ArticleAppWidgetsRefreshWorker.refreshWidgets(this.this$0, null, 0, this);
    }
}
