package app.navigation;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine body that clears the flag of the app's state holder.
 */
public final class ResetFlagAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActionRouter owner;

    public ResetFlagAction(ActionRouter actionRouter, Continuation continuation) {
        super(2, continuation);
        this.owner = actionRouter;
    }

    /**
     * Only owner is copied into the new instance. There is no other state to carry over.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetFlagAction(this.owner, continuation);
    }

    /**
     * Clears the main view model's loading flag (isLoadingFlow, which openPlugin set) without
     * suspending and returns Unit. The app is read through owner on every run.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        this.owner.app.getRouter().isLoadingFlow.set(false);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetFlagAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
