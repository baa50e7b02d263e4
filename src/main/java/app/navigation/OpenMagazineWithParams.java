/*
 * Opens the magazine screen for a channel context. It first marks the context initialized, then
 * navigates with a bundle whose NavDestinationVariables carries the context's parcelable and, when
 * a variables map is given, that map turned into a string by MapConverter. It runs as a coroutine
 * body that completes in one pass.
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

public final class OpenMagazineWithParams extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChannelContext dataSource;
    public final NavController navController;
    public final Map variables;

    public OpenMagazineWithParams(ChannelContext channelContext, Map map, NavController navControllerHolder, Continuation continuation) {
        super(2, continuation);
        this.dataSource = channelContext;
        this.variables = map;
        this.navController = navControllerHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Keeps the constructor's argument order of source, map, then controller.
        return new OpenMagazineWithParams(this.dataSource, this.variables, this.navController, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // dataSource must be non-null, since this flag is set before anything else.
        this.dataSource.initialized = true;
        Bundle bundle = new Bundle();

        String convert;
        Map<String, String> map = this.variables;
        // For example, a null map gives NavDestinationVariables(parcelable, null), while any
        // non-null map, even an empty one, goes through MapConverter first.
        if (map != null) {
            convert = MapConverter.convert(map);
        } else {
            convert = null;
        }

        bundle.putParcelable("navDestinationVariables", new NavDestinationVariables(this.dataSource.getParcelable(), convert));
        // Navigates with the captured NavController directly rather than through NavigationHelper.
        this.navController.navigate(R.id.to_magazineFragment, bundle);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenMagazineWithParams) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
