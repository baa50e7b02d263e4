/*
 * Navigates from the given view to the channel order screen through NavigationHelper, passing
 * along the bundle supplied at construction. It runs as a coroutine body with no suspension point.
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

public final class NavigateToChannelOrder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bundle bundle;
    public final View view;

    public NavigateToChannelOrder(View view, Bundle bundle, Continuation continuation) {
        super(2, continuation);
        this.view = view;
        this.bundle = bundle;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Creates a new instance with the same view and bundle for each launch, bound to the
        // continuation the caller passes in.
        return new NavigateToChannelOrder(this.view, this.bundle, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The view must still be attached under a NavController, because findNavController throws
        // IllegalStateException otherwise.
        NavigationHelper.navigate(Navigation.findNavController(this.view), R.id.to_channelOrderFragment, this.bundle);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NavigateToChannelOrder) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
