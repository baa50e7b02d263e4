/*
 * Navigates from the given view to the conversation screen through NavigationHelper, forwarding
 * the bundle captured at construction. It runs as a coroutine body that completes in one pass.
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

public final class NavigateToConversation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bundle bundle;
    public final View view;

    public NavigateToConversation(View view, Bundle bundle, Continuation continuation) {
        super(2, continuation);
        this.view = view;
        this.bundle = bundle;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Gives each launch its own instance carrying the same view and bundle and tied to the
        // supplied continuation.
        return new NavigateToConversation(this.view, this.bundle, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // findNavController searches the view and its ancestors and throws IllegalStateException
        // if none has a NavController, so a detached view makes this fail.
        NavigationHelper.navigate(Navigation.findNavController(this.view), R.id.to_conversationFragment, this.bundle);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NavigateToConversation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
