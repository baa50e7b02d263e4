/*
 * Runs as a coroutine body that wires up a search fragment's view. On the first run for a given
 * view model it starts the view model: it sets the top-bar appearance, raises the tracker when the
 * query is blank, updates the router and launches a refresh on the IO dispatcher. Every run then
 * observes the tracker and selection LiveData with the view lifecycle owner, installs a fresh
 * TabPagerAdapter and page callback on the binding's ViewPager2, and links the pager to the
 * TabLayout. The fragment's viewModel must already be set, or the run throws.
 */
package app.search4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.article.ui.ForwardingAdapter;
import app.crashlytics.internal.DispatchAdapter;
import app.lambdas.MultiCaseLambda;
import app.mediaviewer.MediaCallbackDispatcher;
import app.navbar.NavigationBarConfig;
import app.search2.RootContext;
import app.ui.binding.ToolbarBinding;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import utils.DrawableUtils;
import app.wizard.TopBarPage;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.renmetix.androidcore.content.search.SearchFragment;

import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.Unit;

import androidx.lifecycle.LiveData;
import app.network.g0_2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class SearchPagerSetup extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The binding, fragment and scope are captured at construction, and create copies them into
     * each new instance.
     */
    public final ToolbarBinding binding;
    public final SearchFragment fragment;
    public final RootContext scope;

    public SearchPagerSetup(SearchFragment fragment, ToolbarBinding binding, RootContext scope, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.binding = binding;
        this.scope = scope;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored, so each fresh instance works on the same fragment,
        // binding and scope.
        return new SearchPagerSetup(this.fragment, this.binding, this.scope, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resumption result is rethrown here before any work is done.
        ResultKt.throwOnFailure(result);
        SearchViewModel viewModel = this.fragment.viewModel;
        // An unset viewModel makes the run throw UninitializedPropertyAccessException instead of
        // continuing.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else if (!viewModel.started) {
            viewModel.started = true;
            NavigationBarConfig appearance = TopBarPage.createAppearance(viewModel.styleController, viewModel.tag, false, null, false, 30);
            DrawableUtils.setValue(viewModel.pageState, appearance);
            CharSequence charSequence = (CharSequence) viewModel.queryText.getValue();
            // A null or whitespace-only query sets the tracker to true.
            if (charSequence == null || kotlin.text.StringsKt.isBlank(charSequence)) {
                DrawableUtils.setValue(viewModel.tracker, Boolean.TRUE);
            }
            viewModel.context.getRouter().update();
            CoroutineScope launchScope = g0_2.j(viewModel);
            CoroutineScope contextScope = g0_2.j(viewModel);
            CoroutineDispatcher dispatcher = Dispatchers.getIO();
            // SearchViewModelRefresh runs with Dispatchers.IO added to the scope's context, so the
            // refresh work stays off the main thread.
            BuildersKt.launch(launchScope, contextScope.getCoroutineContext().plus(dispatcher), CoroutineStart.DEFAULT, new SearchViewModelRefresh(viewModel, null));
        }
        // The field is read again because it is a separate nullable read. The same null check
        // applies.
        SearchViewModel viewModel2 = this.fragment.viewModel;
        if (viewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        LifecycleOwner owner = this.fragment.getViewLifecycleOwner();
        // Tying the observer to the view lifecycle owner removes it when the view is destroyed, so
        // recreated views do not pile up observers.
        viewModel2.tracker.observe(owner, new ForwardingAdapter(new MultiCaseLambda(this.binding, 14, this.scope), 17));
        androidx.fragment.app.FragmentManager fragmentManager = this.fragment.getChildFragmentManager();
        LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
        // tabKind 0 makes the adapter build search result pages, one per engine, and cast the host
        // to SearchFragment.
        this.fragment.adapterRef = new TabPagerAdapter(this.fragment, fragmentManager, viewLifecycleOwner.getLifecycle(), 0);
        this.fragment.onPageChangedListener = new MediaCallbackDispatcher(this.fragment, 3);
        ViewPager2 viewPager2 = this.binding.mPagerView;
        // The pager is held through a weak reference, so the fragment field does not keep a
        // destroyed view alive.
        this.fragment.viewPagerRef = new WeakReference<>(viewPager2);
        // Keeps up to two pages on each side of the current one created, so nearby engine tabs do
        // not rebuild on every swipe.
        viewPager2.setOffscreenPageLimit(2);
        TabPagerAdapter pageAdapter = this.fragment.adapterRef;
        if (pageAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pageAdapter");
            throw null;
        }
        // The adapter must be set before TabLayoutMediator.attach, which throws
        // IllegalStateException when the pager has no adapter.
        viewPager2.setAdapter(pageAdapter);
        MediaCallbackDispatcher pageListener = this.fragment.onPageChangedListener;
        if (pageListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onPageChangedListener");
            throw null;
        }
        viewPager2.registerOnPageChangeCallback(pageListener);
        DispatchAdapter tabConfiguration = new DispatchAdapter(this.fragment, 22);
        TabLayout tabLayout = this.binding.mTabLayout;
        // The mediator creates one tab per adapter page and lets DispatchAdapter label each one.
        new com.google.android.material.tabs.TabLayoutMediator(tabLayout, viewPager2, tabConfiguration).attach();
        SearchViewModel viewModel3 = this.fragment.viewModel;
        if (viewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        LiveData selection = g0_2.e(viewModel3.selectionLive);
        LifecycleOwner selectionOwner = this.fragment.getViewLifecycleOwner();
        // Selection changes are observed with the view lifecycle owner, like the tracker above.
        selection.observe(selectionOwner, new ForwardingAdapter(new MultiCaseLambda(this.binding, 15, this.fragment), 17));
        // Returns Unit directly, because nothing in this body suspends.
        return Unit.INSTANCE;
    }

    /**
     * Creates a fresh instance and runs its body at once; invokeSuspend never returns the suspended marker, so
     * this always yields Unit.
     */
    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        SearchPagerSetup setup = (SearchPagerSetup) create((CoroutineScope) coroutineScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        setup.invokeSuspend(unit);
        return unit;
    }
}
