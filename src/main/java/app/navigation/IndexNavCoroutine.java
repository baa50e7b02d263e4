/*
 * Opens the index screen from a coroutine body. Unlike the other channel navigations it takes no
 * variable map of its own: it reads the current value of the context's resourceParams, converts
 * it, and sends it with the context's parcelable under "navDestinationVariables" through the
 * to_indexFragment action. It also leaves the context's initialized flag untouched.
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

public final class IndexNavCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChannelContext navState;
    public final NavController navController;

    public IndexNavCoroutine(ChannelContext channelContext, NavController navControllerHolder, Continuation continuation) {
        super(2, continuation);
        this.navState = channelContext;
        this.navController = navControllerHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new IndexNavCoroutine(this.navState, this.navController, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Makes a new instance for this continuation and runs its body synchronously, always
        // returning Unit.
        IndexNavCoroutine routeNavState = (IndexNavCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit identityUnit = Unit.INSTANCE;
        routeNavState.invokeSuspend(identityUnit);
        return identityUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ChannelContext channelContext = this.navState;
        // Read at run time, so the variables sent are whatever resourceParams holds when the
        // coroutine runs, not when it was built.
        Map value = (Map) channelContext.resourceParams.getValue();
        Bundle bundle = new Bundle();
        // A null resourceParams value sends null variables.
        bundle.putParcelable("navDestinationVariables", new NavDestinationVariables(channelContext.getParcelable(), value != null ? MapConverter.convert(value) : null));
        this.navController.navigate(R.id.to_indexFragment, bundle);
        return Unit.INSTANCE;
    }
}
