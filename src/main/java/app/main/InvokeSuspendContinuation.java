/*
 * Coroutine continuation for MainViewModel.awaitLoginResult. On resume it stores the result, sets
 * the sign bit of state so the call knows it is resuming, and re-enters awaitLoginResult with
 * itself.
 */
package app.main;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InvokeSuspendContinuation extends ContinuationImpl {

    public Object result;

    public MainViewModel owner;

    public int state;

    public final MainViewModel component;

    public InvokeSuspendContinuation(MainViewModel mainViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.component = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.component.awaitLoginResult(this);
    }
}
