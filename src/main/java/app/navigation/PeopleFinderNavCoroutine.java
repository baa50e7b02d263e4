/*
 * Opens the people finder screen as a coroutine body. It marks the profile collection context as
 * initialized and sends only its parcelable, with null variables, under "navDestinationVariables".
 * The NavController is not held; it is looked up from the stored view when the body runs and then
 * given the to_peopleFinderFragment action.
 */
package app.navigation;

import kotlinx.coroutines.CoroutineScope;
import android.os.Bundle;
import android.view.View;

import app.search2.ProfileCollectionContext2;
import com.renmetix.androidcore.android.NavDestinationVariables;
import com.renmetix.tzorg.R;
import kotlin.ResultKt;
import app.ui.DpUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PeopleFinderNavCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProfileCollectionContext2 navState;
    public final View view;

    public PeopleFinderNavCoroutine(ProfileCollectionContext2 profileCollectionContext2, View view, Continuation continuation) {
        super(2, continuation);
        this.navState = profileCollectionContext2;
        this.view = view;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PeopleFinderNavCoroutine(this.navState, this.view, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates an instance for the continuation and runs its body immediately; Unit is returned
        // either way.
        PeopleFinderNavCoroutine routeNavState = (PeopleFinderNavCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit identityUnit = Unit.INSTANCE;
        routeNavState.invokeSuspend(identityUnit);
        return identityUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the context is changed.
        ResultKt.throwOnFailure(obj);
        ProfileCollectionContext2 channelContext = this.navState;
        // Set before navigating, so it is already set if the lookup or navigate call throws.
        channelContext.initialized = true;
        Bundle bundle = new Bundle();
        View view = this.view;
        bundle.putParcelable("navDestinationVariables", new NavDestinationVariables(channelContext.getParcelable(), null));
        // The controller is resolved from the view each time the body runs, so the view must still
        // be attached to a navigation host.
        DpUtils.getNavController(view).navigate(R.id.to_peopleFinderFragment, bundle);
        return Unit.INSTANCE;
    }
}
