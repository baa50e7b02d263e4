/*
 * Navigates to the master-detail screen as a coroutine body. It flags the channel context as
 * initialized, then builds a variable map: a mutable copy of the given map, or a new empty
 * LinkedHashMap when none was given. It adds the component type of the context's resolved type
 * under "componentType" and sends the converted map with the context's parcelable through the
 * to_masterDetailFragment action.
 */
package app.navigation;

import kotlinx.coroutines.CoroutineScope;
import android.os.Bundle;

import app.search2.ChannelContext;
import app.search2.LiveDataSource;
import app.shared.util.MapConverter;
import com.renmetix.androidcore.android.NavDestinationVariables;
import com.renmetix.tzorg.R;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import androidx.navigation.NavController;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MasterDetailNavCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChannelContext navState;
    public final Map navVariables;
    public final NavController navController;

    public MasterDetailNavCoroutine(ChannelContext channelContext, Map map, NavController navControllerHolder, Continuation continuation) {
        super(2, continuation);
        this.navState = channelContext;
        this.navVariables = map;
        this.navController = navControllerHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MasterDetailNavCoroutine(this.navState, this.navVariables, this.navController, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Binds a new instance to the continuation and runs its body at once, returning Unit
        // whatever the body yields.
        MasterDetailNavCoroutine routeNavState = (MasterDetailNavCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit identityUnit = Unit.INSTANCE;
        routeNavState.invokeSuspend(identityUnit);
        return identityUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ChannelContext channelContext = this.navState;
        channelContext.initialized = true;
        Map map = this.navVariables;
        Map copy;
        if (map != null) {
            // Copying leaves the caller's map unchanged by the put below.
            copy = MapsKt.toMutableMap(map);
        } else {
            copy = new LinkedHashMap();
        }
        // Overwrites any "componentType" already present in the given variables; a null
        // resolvedType value throws NullPointerException here.
        copy.put("componentType", ((LiveDataSource) channelContext.resolvedType.getValue()).componentType);
        Bundle bundle = new Bundle();
        // Unlike the other channel navigations, the variables sent are never null, because at
        // least componentType is always present.
        bundle.putParcelable("navDestinationVariables", new NavDestinationVariables(channelContext.getParcelable(), MapConverter.convert(copy)));
        this.navController.navigate(R.id.to_masterDetailFragment, bundle);
        return Unit.INSTANCE;
    }
}
