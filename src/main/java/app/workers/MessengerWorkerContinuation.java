/*
 * Keeps the step label and resumed value of a suspended call to the messenger worker's g, and
 * hands itself back to g when resumed.
 */
package app.workers;

import com.renmetix.androidcore.engine.workers.MessengerWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MessengerWorkerContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final MessengerWorker this$0;

    public MessengerWorkerContinuation(MessengerWorker messengerWorker, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = messengerWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.g(this);
    }
}
