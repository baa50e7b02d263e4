/*
 * Wraps the view model's suspending CleanupSession call as a coroutine block that can be launched
 * in a CoroutineScope. invoke builds a fresh instance through create and starts it, and
 * invokeSuspend runs as a two-step state machine keyed on label.
 */
package app.main;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The launchable block that runs the view model's CleanupSession (one logout at a time), as the
 * plugin bridge starts it when a plugin answers 498.
 */
public final class CleanupSession extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;
    public int label;

    public CleanupSession(MainViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CleanupSession(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Label 0 is the first entry. Setting label to 1 before the call means a resume after
        // suspension goes to the else branch, which only rethrows a failed result and then returns
        // Unit.
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            this.label = 1;
            if (CleanupSessionKt.CleanupSession(this.viewModel, this) == suspended) {
                return suspended;
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope is cast but never read by the block.
        return ((CleanupSession) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
