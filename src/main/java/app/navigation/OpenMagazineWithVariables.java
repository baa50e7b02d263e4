/*
 * Opens the magazine screen for a channel context after marking it initialized. It builds
 * NavDestinationVariables from the context's parcelable plus, when a variables map exists, that
 * map turned into a string by MapConverter, and navigates with the captured NavController. It runs
 * as a coroutine body that does not suspend.
 */
package app.navigation;

import android.os.Bundle;

import app.search2.ChannelContext;
import app.shared.util.MapConverter;
import com.renmetix.androidcore.android.NavDestinationVariables;
import com.renmetix.tzorg.R;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavController;

import java.util.List;
import java.util.Map;

public final class OpenMagazineWithVariables extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChannelContext dataSource;
    public final NavController navController;
    public final Map variables;

    public OpenMagazineWithVariables(ChannelContext channelContext, Map map, NavController navControllerHolder, Continuation continuation) {
        super(2, continuation);
        this.dataSource = channelContext;
        this.variables = map;
        this.navController = navControllerHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Passes source, map and controller in the constructor's order to a new instance bound to
        // the given continuation.
        return new OpenMagazineWithVariables(this.dataSource, this.variables, this.navController, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A null dataSource throws NullPointerException here, before any bundle is made.
        this.dataSource.initialized = true;
        Bundle bundle = new Bundle();

        NavDestinationVariables navDestVariables;

        Map<String, String> map = this.variables;
        // A non-null map, including an empty one, is converted by MapConverter; a null map yields
        // a null second argument, e.g. NavDestinationVariables(parcelable, null).
        if (map != null) {
            String convert = MapConverter.convert(map);
            navDestVariables = new NavDestinationVariables(this.dataSource.getParcelable(), convert);
        } else {
            navDestVariables = new NavDestinationVariables(this.dataSource.getParcelable(), null);
        }

        // Both branches store under the same navDestinationVariables key and differ only in the
        // second argument.
        bundle.putParcelable("navDestinationVariables", navDestVariables);

        this.navController.navigate(R.id.to_magazineFragment, bundle);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenMagazineWithVariables) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
