/*
 * Keeps the progress of ActionRouter.handleDeepLink across suspensions. It holds four intermediate
 * results and a LinkedHashMap between pauses, and invokeSuspend re-enters handleDeepLink with this
 * object.
 */
package app.navigation;

import java.util.LinkedHashMap;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelSaveContinuation extends ContinuationImpl {
    public Object firstResult;
    public Object fourthResult;
    public LinkedHashMap resultMap;
    public Object result;
    public Object secondResult;
    public int state;
    public Object thirdResult;
    public final ActionRouter viewModel;

    public ViewModelSaveContinuation(ActionRouter viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the latest awaited value or failure for the resumed method to read.
        this.result = obj;
        // flag the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.viewModel.handleDeepLink(null, null, this);
    }
}
