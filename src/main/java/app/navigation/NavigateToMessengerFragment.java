/*
 * Navigates from the given view to R.id.messengerFragment through NavigationHelper with the
 * captured bundle. It runs as a coroutine body that completes without suspending.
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

public final class NavigateToMessengerFragment extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bundle bundle;
    public final View view;

    public NavigateToMessengerFragment(View view, Bundle bundle, Continuation continuation) {
        super(2, continuation);
        this.view = view;
        this.bundle = bundle;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance holding the same view and bundle for each launch, bound to the
        // supplied continuation.
        return new NavigateToMessengerFragment(this.view, this.bundle, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // findNavController throws IllegalStateException if neither the view nor its ancestors has
        // a NavController, so this needs an attached view.
        NavigationHelper.navigate(Navigation.findNavController(this.view), R.id.messengerFragment, this.bundle);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NavigateToMessengerFragment) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
