package app.settings2;

import app.json3.JsonMaps;

import app.search2.ChildContext;

import app.navbar.NavigationBarConfig;

import app.wizard.TopBarPage;

import com.renmetix.androidcore.content.settings.SettingsFragment;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Runs when the settings fragment starts. It sets the top bar, picks the router call, clears
 * loading and then records the page view, in that order.
 */
public final class FragmentInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SettingsFragment fragment;

    public FragmentInitCoroutine(SettingsFragment settingsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = settingsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FragmentInitCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SettingsViewModel syncController = this.fragment.viewModel;
        // The fragment's viewModel must be set before this runs, or it throws
        // UninitializedPropertyAccessException.
        if (syncController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        NavigationItemHandler dataRequest = syncController.dataRequest;
        Map map = syncController.params;
        String str;
        // A "title" in the destination params wins over the request's own title.
        if (map == null || (str = (String) JsonMaps.valueAtPath("title", map, true).getAs(String.class, true)) == null) {
            str = dataRequest.getTitle();
        }
        NavigationBarConfig navBarConfig = TopBarPage.buildNavBarConfig(syncController.topBar, str, true, null, false, 28);
        utils.DrawableUtils.setValue(syncController.navBarConfigState, navBarConfig);
        ChildContext childContext = syncController.childContext;
        // An initialized child context and a fresh one take different router calls.
        if (childContext.initialized) {
            childContext.getRouter().w();
        } else {
            childContext.getRouter().C();
        }
        // Loading is cleared before the page view job is launched.
        dataRequest.loading = false;
        // The page view is recorded on the view model's scope and not awaited.
        BuildersKt.launch(app.network.g0_2.j(syncController), app.network.g0_2.j(syncController).getCoroutineContext().plus(Dispatchers.getIO()), CoroutineStart.DEFAULT, new BackgroundSyncLauncher(syncController, null));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FragmentInitCoroutine fragmentInitCoroutine = (FragmentInitCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension point, so invoke runs it to completion and returns Unit.
        fragmentInitCoroutine.invokeSuspend(unit);
        return unit;
    }
}
