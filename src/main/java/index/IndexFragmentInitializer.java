/*
 * A coroutine step that prepares an index fragment's page from its view model. It builds the
 * navigation bar config from the model's style settings and from a title and a collapse flag taken
 * from the model's options, then publishes it to the page state. Next it starts or refreshes the
 * session's router and launches a ViewModelRefreshJob in the view model's scope on the background
 * dispatcher. The body has no suspension point, so it finishes in one pass while the launched job
 * continues on its own.
 */
package index;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import utils.DrawableUtils;

import app.coroutines.BuildersKt;
import app.coroutines.CoroutineDispatchers;
import kotlinx.coroutines.CoroutineScope;
import app.decoration.ChannelsGridLayout;
import app.json3.JsonMaps;
import app.navbar.NavigationBarConfig;
import app.network.FlowBuildersKt;
import app.search2.ChildContext;
import app.wizard.TopBarPage;

import com.renmetix.androidcore.content.index.IndexFragment;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import results.DbUtil;


import scopes.CloseableScope;

import suspendable.SuspendBlock;

import java.util.Map;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;

public final class IndexFragmentInitializer extends SuspendBlock implements Function2<Object, Object, Object> {
	public final IndexFragment fragment;

	public IndexFragmentInitializer(IndexFragment fragment, Continuation continuation) {
		super(2, continuation);
		this.fragment = fragment;
	}

	@Override
	public final Continuation create(Object obj, Continuation completion) {
		return new IndexFragmentInitializer(fragment, completion);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// Builds a fresh instance bound to the given continuation and runs its body right away.
		IndexFragmentInitializer initializer = (IndexFragmentInitializer) create((CoroutineScope) obj, (Continuation) obj2);
		Unit unit = Unit.INSTANCE;
		initializer.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		DbUtil.throwIfFailure(obj);
		IndexViewModel indexViewModel = this.fragment.viewModel;
		// viewModel is a late-initialized property of the fragment, so running this step before
		// the fragment assigns it throws UninitializedPropertyAccessException.
		if (indexViewModel == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewModel");
			throw null;
		}
		ChannelsGridLayout channelsGridLayout = indexViewModel.settings;
		ChildContext childContext = indexViewModel.session;
		Map map = indexViewModel.options;
		String str;
		// The title falls back to the session tag when options are null or the "title" lookup
		// yields null; for example, options {"title":"News"} give "News", and null options give
		// getTag().
		if (map == null || (str = (String) JsonMaps.valueAtPath("title", map, true).asType(String.class, true)) == null) {
			str = childContext.getTag();
		}
		Boolean bool;
		boolean booleanValue;
		// The collapse flag is false unless the "collapsibleNavBar" lookup returns a Boolean.
		if (map != null && (bool = JsonMaps.valueAtPath("collapsibleNavBar", map, true).asBoolean()) != null) {
			booleanValue = bool;
		} else {
			booleanValue = false;
		}
		NavigationBarConfig navigationBarConfig = TopBarPage.buildConfig(channelsGridLayout, str, booleanValue, null, false, 28);
		DrawableUtils.setValue(indexViewModel.pageState, navigationBarConfig);
		// An already initialized session only refreshes its router; otherwise the router is
		// initialized, the same choice the view model constructor makes.
		if (childContext.initialized) {
			childContext.getRouter().refresh();
		} else {
			childContext.getRouter().initialize();
		}
		CloseableScope scope = FlowBuildersKt.getViewModelScope(indexViewModel);
		CloseableScope contextScope = FlowBuildersKt.getViewModelScope(indexViewModel);
		CoroutineDispatcher scheduler = CoroutineDispatchers.background;
		BuildersKt.launch(scope, contextScope.coroutineContext.plus(scheduler), new ViewModelRefreshJob(indexViewModel, null), 2);
		return Unit.INSTANCE;
	}
}
