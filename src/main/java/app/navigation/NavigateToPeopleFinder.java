/*
 * Navigates from a view to the people finder destination, passing the caller's bundle as the
 * arguments. The body runs in one step without suspending and returns Unit. invoke builds a fresh
 * copy through create and runs it at once.
 */
package app.navigation;

import androidx.navigation.Navigation;
import app.navhelper.NavigationHelper;
import android.os.Bundle;
import android.view.View;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.renmetix.tzorg.R;

/**
 * Coroutine body that navigates from {@link #view} to the people finder.
 */
public final class NavigateToPeopleFinder extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Handed to the destination as its arguments; this class adds nothing to it.
     */
    public final Bundle args;
    public final View view;

    public NavigateToPeopleFinder(View view, Bundle bundle, Continuation continuation) {
        super(2, continuation);
        this.view = view;
        this.args = bundle;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NavigateToPeopleFinder(this.view, this.args, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Navigation.findNavController throws if the view has no NavController, so the view must
        // sit inside a navigation host.
        NavigationHelper.navigate(Navigation.findNavController(this.view), R.id.to_peopleFinderFragment, this.args);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast to CoroutineScope only checks the type; the scope is not used afterwards.
        return ((NavigateToPeopleFinder) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
