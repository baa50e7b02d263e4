/*
 * Opens the profile detail screen from the given view. It packs the profile context's parcelable,
 * with no extra variables, into a NavDestinationVariables bundle entry and navigates through
 * NavigationHelper, all without suspending.
 */
package app.navigation;

import android.os.Bundle;
import android.view.View;

import app.navhelper.NavigationHelper;
import app.search2.ProfileContext2;
import androidx.navigation.Navigation;
import com.renmetix.androidcore.android.NavDestinationVariables;
import com.renmetix.tzorg.R;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class NavigateToProfileDetail extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProfileContext2 context;
    public final View view;

    public NavigateToProfileDetail(ProfileContext2 profileContext2, View view, Continuation continuation) {
        super(2, continuation);
        this.context = profileContext2;
        this.view = view;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Gives each launch a fresh instance with the same context and view, bound to the supplied
        // continuation.
        return new NavigateToProfileDetail(this.context, this.view, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ProfileContext2 context = this.context;
        // A null context fails here, before any bundle is built or navigation starts.
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        // Uses the same navDestinationVariables key as the article and magazine lambdas in this
        // package, with null for the second argument.
        bundle.putParcelable("navDestinationVariables", new NavDestinationVariables(context.getParcelable(), null));
        // findNavController throws IllegalStateException if the view has no NavController in its
        // hierarchy.
        NavigationHelper.navigate(Navigation.findNavController(this.view), R.id.to_profileDetailFragment, bundle);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NavigateToProfileDetail) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
