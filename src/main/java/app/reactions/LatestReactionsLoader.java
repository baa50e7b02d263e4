/*
 * Coroutine body that prepares the latest reactions screen for its fragment's view model. The
 * first run, guarded by the view model's started flag, sets the top bar title, starts or resumes
 * the router, and launches a refresh on the IO dispatcher. Every run, first or not, then launches
 * a reset coroutine in the view model scope. The body never suspends and returns Unit once its
 * launches are queued.
 */
package app.reactions;

import androidx.lifecycle.ViewModelKt;

import com.renmetix.androidcore.content.reactions.LatestReactionsFragment;

import app.search2.ChildContext;

import utils.DrawableUtils;

import java.util.Map;

import app.json3.JsonMaps;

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

import app.navbar.NavigationBarConfig;

import app.wizard.TopBarPage;

import i18n.StringKey;

public final class LatestReactionsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LatestReactionsFragment fragment;

    public LatestReactionsLoader(LatestReactionsFragment latestReactionsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = latestReactionsFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch needs its own instance bound to the new continuation; only the fragment is
        // carried over.
        return new LatestReactionsLoader(this.fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LatestReactionsLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, that failure is rethrown here before any
        // state is touched.
        ResultKt.throwOnFailure(obj);
        LatestReactionsViewModel latestReactionsViewModel = this.fragment.viewModel;
        if (latestReactionsViewModel == null) {
            // viewModel is a lateinit property, so running this before the fragment sets it throws
            // UninitializedPropertyAccessException.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        if (!latestReactionsViewModel.started) {
            latestReactionsViewModel.started = true;
            ChildContext childContext = latestReactionsViewModel.context;
            Map map = latestReactionsViewModel.arguments;
            String str;
            // A "title" string in the arguments wins. With no arguments, or no string there, the
            // translated LATEST_REACTIONS_TITLE is used.
            if (map == null || (str = (String) JsonMaps.valueAtPath("title", map, true).cast(String.class, true)) == null) {
                str = childContext.getSettingsManager().translateKey(StringKey.LATEST_REACTIONS_TITLE);
            }
            NavigationBarConfig navigationBarConfig = TopBarPage.createConfig$default(latestReactionsViewModel.styles, str, true, null, false, 28);
            DrawableUtils.setValue(latestReactionsViewModel.pageState, navigationBarConfig);
            // A context that is already initialized is resumed rather than started again.
            if (childContext.initialized) {
                childContext.getRouter().resume();
            } else {
                childContext.getRouter().start();
            }
            // The refresh runs in the view model scope's context with IO swapped in, so it is
            // cancelled when the view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(latestReactionsViewModel), ViewModelKt.getViewModelScope(latestReactionsViewModel).getCoroutineContext().plus(Dispatchers.getIO()), CoroutineStart.DEFAULT, new ReactionsRefreshCoroutine(latestReactionsViewModel, null));
        }
        // Unlike the refresh, the reset is launched on every run of this body and keeps the
        // scope's own dispatcher.
        BuildersKt.launch(ViewModelKt.getViewModelScope(latestReactionsViewModel), ViewModelKt.getViewModelScope(latestReactionsViewModel).getCoroutineContext(), CoroutineStart.DEFAULT, new ReactionsResetCoroutine(latestReactionsViewModel, null));
        return Unit.INSTANCE;
    }
}
