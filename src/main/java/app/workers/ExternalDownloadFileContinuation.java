/*
 * Carries the step label and resumed value for a suspended call to the external file download
 * worker's g.
 */
package app.workers;

import com.renmetix.androidcore.engine.workers.ExternalDownloadFileWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExternalDownloadFileContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ExternalDownloadFileWorker this$0;

    public ExternalDownloadFileContinuation(ExternalDownloadFileWorker externalDownloadFileWorker, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = externalDownloadFileWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets only the sign bit, so the low bits holding the saved step
        // are unchanged; e.g. label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.g(this);
    }
}
