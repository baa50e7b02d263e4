/*
 * Suspend lambda that navigates from the given view to the leave-group destination, passing the
 * root of the view model's context as its navigation variables. It has no suspension point, so it
 * finishes within a single invokeSuspend call.
 */
package app.conversation2;

import android.os.Bundle;
import android.view.View;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import androidx.navigation.NavController;
import androidx.navigation.NavController;
import app.search2.ChildContext;

import com.renmetix.androidcore.android.NavDestinationVariables;
import com.renmetix.tzorg.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LeaveGroupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AddParticipantsViewModel viewModel;

    public final View view;

    public LeaveGroupCoroutine(AddParticipantsViewModel viewModel, View view, Continuation continuation) {
        super(2, continuation);

        this.viewModel = viewModel;
        this.view = view;
    }


    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new LeaveGroupCoroutine(viewModel, view, continuation);
    }


    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any navigation
        // happens.
        ResultKt.throwOnFailure(o);
        ChildContext holder = viewModel.context;
        // The destination is the root context, at the end of the context's parent links.
        ChildContext target = holder.getRootContext();
        Bundle bundle = new Bundle();
        // Only the root context's parcelable is passed; the arguments part is null, unlike in the
        // property screen's navigation bundles.
        NavDestinationVariables navDestinationVariables = new NavDestinationVariables(target.getParcelable(), null);
        bundle.putParcelable("navDestinationVariables", navDestinationVariables);
        // findNavController throws when the view is not inside a navigation host.
        NavController navigator = androidx.navigation.Navigation.findNavController(view);
        navigator.navigate(R.id.action_editGroupConversation_leaveGroup, bundle);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // invoke always returns Unit, discarding whatever invokeSuspend gives back.
        LeaveGroupCoroutine coroutine = (LeaveGroupCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

}
