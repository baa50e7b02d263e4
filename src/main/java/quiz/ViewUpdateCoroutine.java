/*
 * Wraps one read of a view's navigation state as a coroutine body. It finds the NavController that
 * owns the view and returns that controller's current destination, which is null when no
 * destination is set. The body never suspends, so invoke or a direct invokeSuspend returns the
 * destination at once.
 */
package quiz;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import android.view.View;

import kotlin.ResultKt;

import androidx.navigation.Navigation;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.suspending.ContinuationWithScope;

public final class ViewUpdateCoroutine extends ContinuationWithScope implements Function2<Object, Object, Object> {
    public final View view;

    public ViewUpdateCoroutine(View view, Continuation continuation) {
        super(2, continuation);
        this.view = view;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ViewUpdateCoroutine(this.view, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // findNavController throws IllegalStateException when the view is not inside a navigation
        // host.
        return Navigation.findNavController(this.view).getCurrentDestination();
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ViewUpdateCoroutine)this.create(((CoroutineScope)obj), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }
}
