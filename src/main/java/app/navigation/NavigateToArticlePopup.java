/*
 * Opens the article detail popup dialog from a view for a given article cell. The body packs the
 * cell's parcelable into NavDestinationVariables under "navDestinationVariables" and navigates to
 * the popup destination in a single step, without suspending. invoke runs this body on a fresh
 * copy made by create.
 */
package app.navigation;

import androidx.navigation.Navigation;
import app.navhelper.NavigationHelper;
import android.os.Bundle;
import android.view.View;
import kotlinx.coroutines.CoroutineScope;
import app.search2.LorvaTo;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.renmetix.androidcore.android.NavDestinationVariables;
import com.renmetix.tzorg.R;

/**
 * Coroutine body that opens the article detail popup dialog.
 */
public final class NavigateToArticlePopup extends SuspendLambda implements Function2<Object, Object, Object> {
    /** The article cell to show in the popup. */
    public final LorvaTo context;
    /** The view to navigate from. */
    public final View view;

    public NavigateToArticlePopup(LorvaTo lorvaTo, View view, Continuation continuation) {
        super(2, continuation);
        this.context = lorvaTo;
        this.view = view;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NavigateToArticlePopup(this.context, this.view, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        LorvaTo subject = this.context;
        // A null context fails here, before any bundle is built.
        Intrinsics.checkNotNullParameter(subject, "context");
        Bundle bundle = new Bundle();
        bundle.putParcelable("navDestinationVariables", new NavDestinationVariables(subject.getParcelable(), null));
        // Navigation.findNavController throws if the view has no NavController, so the view must
        // sit inside a navigation host.
        NavigationHelper.navigate(Navigation.findNavController(this.view), R.id.to_articleDetailPopupDialog, bundle);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast to CoroutineScope only checks the type; the scope is not used afterwards.
        return ((NavigateToArticlePopup) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
