/*
 * Navigates to the agenda destination from inside a coroutine, using the channel context, optional
 * variables and NavController captured at construction. create copies those three values into a
 * new instance for each continuation, and invoke runs that instance's body at once. The body flags
 * the context as initialized, then sends its parcelable plus the converted variables in a Bundle
 * keyed "navDestinationVariables" along the to_agendaFragment action.
 */
package app.navigation;

import kotlinx.coroutines.CoroutineScope;
import android.os.Bundle;

import app.search2.ChannelContext;
import app.shared.util.MapConverter;
import com.renmetix.androidcore.android.NavDestinationVariables;
import com.renmetix.tzorg.R;
import kotlin.ResultKt;
import kotlin.Unit;
import androidx.navigation.NavController;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.Map;

public final class AgendaNavCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChannelContext navState;
    public final Map navVariables;
    public final NavController navController;

    public AgendaNavCoroutine(ChannelContext channelContext, Map map, NavController navControllerHolder, Continuation continuation) {
        super(2, continuation);
        this.navState = channelContext;
        this.navVariables = map;
        this.navController = navControllerHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AgendaNavCoroutine(this.navState, this.navVariables, this.navController, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast, never read; the instance made by create does all the
        // work.
        AgendaNavCoroutine routeNavState = (AgendaNavCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit identityUnit = Unit.INSTANCE;
        routeNavState.invokeSuspend(identityUnit);
        return identityUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any navigation happens.
        ResultKt.throwOnFailure(obj);
        ChannelContext channelContext = this.navState;
        channelContext.initialized = true;
        Bundle bundle = new Bundle();
        Map map = this.navVariables;
        bundle.putParcelable("navDestinationVariables",
                new NavDestinationVariables(channelContext.getParcelable(), map != null ? MapConverter.convert(map) : null));
        this.navController.navigate(R.id.to_agendaFragment, bundle);
        return Unit.INSTANCE;
    }
}
