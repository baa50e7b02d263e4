/*
 * Wraps the suspend function resetReactions as a coroutine body for Java launchers: invoke builds
 * a new instance with create, so each launch starts from label 0, then runs its single-step state
 * machine.
 */
package app.reactions;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** Reloads the latest comments and clears the loading state (resetReactions) as the coroutine body that the Java callers launch. */
public final class ReactionsResetCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final LatestReactionsViewModel viewModel;
    /**
     * Step counter: 0 before resetReactions is called and 1 after, so resuming after a suspension
     * returns Unit instead of resetting twice.
     */
    private int label;

    public ReactionsResetCoroutine(LatestReactionsViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new ReactionsResetCoroutine(viewModel, completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((ReactionsResetCoroutine) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        // Rethrows an exception that resetReactions raised after it had suspended.
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            if (ReactionsResetCoroutineKt.resetReactions(viewModel, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                // Passing the suspension marker up lets the coroutine machinery resume this body
                // later.
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        return Unit.INSTANCE;
    }
}
