/*
 * Holds the saved locals of a suspended ReporterWorker.uploadMedia call, namely the worker, a
 * string and three other slots, together with the step label and resumed value.
 */
package app.workers;

import com.renmetix.androidcore.engine.workers.ReporterWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReporterWorkerContinuation extends ContinuationImpl {
    public ReporterWorker L$0;
    public Object L$1;
    public Bb.y_2 L$2;
    public String L$3;
    public Bb.y_2 L$4;
    public int label;
    public Object result;
    public final ReporterWorker this$0;

    public ReporterWorkerContinuation(ReporterWorker reporterWorker, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = reporterWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters uploadMedia with null for both leading arguments and this object as the
        // continuation.
        return ReporterWorker.uploadMedia(this.this$0, null, null, this);
    }
}
