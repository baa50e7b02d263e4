/*
 * Navigates from the given view to the messenger screen through NavigationHelper, forwarding the
 * captured bundle. It runs as a coroutine body that does not suspend.
 */
package app.navigation;

import android.os.Bundle;
import android.view.View;

import com.renmetix.tzorg.R;

import app.navhelper.NavigationHelper;
import androidx.navigation.Navigation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NavigateToMessenger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bundle bundle;
    public final View view;

    public NavigateToMessenger(View view, Bundle bundle, Continuation continuation) {
        super(2, continuation);
        this.view = view;
        this.bundle = bundle;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Makes a new instance per launch with the same view and bundle, bound to the continuation
        // given here.
        return new NavigateToMessenger(this.view, this.bundle, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // findNavController throws IllegalStateException when the view is not inside a navigation
        // host, so the view has to be attached when the coroutine runs.
        NavigationHelper.navigate(Navigation.findNavController(this.view), R.id.to_messengerFragment, this.bundle);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NavigateToMessenger) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
