/*
 * Suspend lambda that sets the view model's isLoading2 flag and then pops the back stack of the
 * given view's NavController. It never suspends, so it completes within one invokeSuspend call.
 */
package app.conversation2;

import android.view.View;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetEditingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AddParticipantsViewModel viewModel;
    public final View view;

    public SetEditingCoroutine(AddParticipantsViewModel viewModel, View view, Continuation continuation) {
        super(2, continuation);

        this.viewModel = viewModel;
        this.view = view;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new SetEditingCoroutine(viewModel, view, continuation);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        // The flag is set before popping, so it is already true when the screen goes back.
        viewModel.isLoading2 = true;
        // Returns the Boolean from popBackStack, so the coroutine's result is false when there was
        // nothing to pop.
        return androidx.navigation.Navigation.findNavController(view).popBackStack();
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Unlike LeaveGroupCoroutine, invoke returns invokeSuspend's result, the popBackStack
        // Boolean, rather than Unit.
        return ((SetEditingCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }


}
