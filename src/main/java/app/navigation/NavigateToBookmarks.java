/*
 * Navigates from the given view to the bookmarks screen through NavigationHelper, passing along
 * the bundle supplied at construction. It runs as a coroutine body that finishes without
 * suspending.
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

public final class NavigateToBookmarks extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bundle bundle;
    public final View view;

    public NavigateToBookmarks(View view, Bundle bundle, Continuation continuation) {
        super(2, continuation);
        this.view = view;
        this.bundle = bundle;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies view and bundle into a new instance tied to the given continuation, so each
        // launch runs its own copy.
        return new NavigateToBookmarks(this.view, this.bundle, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // findNavController throws IllegalStateException when neither the view nor any ancestor
        // has a NavController, so the view must still sit inside a navigation host.
        NavigationHelper.navigate(Navigation.findNavController(this.view), R.id.to_bookmarksFragment, this.bundle);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NavigateToBookmarks) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
