/*
 * Runs the first-time setup of the article detail screen as a coroutine body, reading its
 * configuration from the view model's options map and content object. The bar title comes from the
 * "title" option, else the parent channel's tag, the content's tag, and last the cached title. A
 * bookmarks button is appended unless the parent is the bookmarks channel, the bookmark feature is
 * disabled, or the feature config sets showBookmarksButton to false. The body has no suspension
 * points, so a call to invoke runs it to the end synchronously.
 */
package app.articledetail;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.article.ObserverWrapper;
import app.channelfilter.ChannelType;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import utils.DrawableUtils;
import app.json3.JsonMaps;
import app.navbar.CallbackAdapter;
import app.navbar.IconButton;
import app.navbar.NavigationBarConfig;
import app.search2.LorvaTo;
import app.search2.ChannelContext;
import app.search2.ChildContext;
import app.style.IconSource;
import app.wizard.TopBarPage;

import com.renmetix.androidcore.content.article.detail.ArticleDetailFragment;
import com.renmetix.androidcore.engine.database.entity.Channel;

import java.util.Date;
import java.util.Map;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import androidx.lifecycle.MutableLiveData;
import app.network.g0_2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

/**
 * Suspend body that sets up the article detail screen. It publishes the navigation bar built from
 * the options and syncs the router's full-screen state. For articles without a work UUID it launches
 * ChannelDeleter and stamps lastRefreshed. Then it starts observing trackedLive.
 */
public final class ArticleDetailSetup extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArticleDetailFragment fragment;

    public ArticleDetailSetup(ArticleDetailFragment articleDetailFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = articleDetailFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ArticleDetailSetup(this.fragment, continuation);
    }

    /**
     * Each call builds a fresh instance bound to the same fragment, runs its body, and returns
     * Unit whatever invokeSuspend produced.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ArticleDetailSetup articleDetailSetup = (ArticleDetailSetup) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        articleDetailSetup.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed resumption value before any work starts.
        ResultKt.throwOnFailure(obj);
        ArticleDetailFragment articleDetailFragment = this.fragment;
        ArticleDetailViewModel articleDetailViewModel = articleDetailFragment.viewModel;
        if (articleDetailViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Defaults: the bookmarks button is shown unless the config says otherwise, and
        // inMasterDetailView is false unless the options set it.
        boolean showBookmarksButton = true;
        boolean z = false;
        Map map = articleDetailViewModel.options;
        // The bar is hidden only when the option is exactly true; a missing map, a missing key or
        // a non-boolean value leaves it shown. When it is hidden, pageState is not written at all.
        boolean hideNavBar = map != null ? Intrinsics.areEqual(JsonMaps.valueAtPath("hideNavBar", map, true).asBoolean(), Boolean.TRUE) : false;
        LorvaTo lorvaTo = articleDetailViewModel.content;
        if (!hideNavBar) {
            String str;
            // Title fallback, for example: with no title option and a parent ChannelContext whose
            // tag is null, the content's own tag is used, and the cached title only if that is
            // null too. A parent that is not a ChannelContext skips straight to the content's tag.
            if (map == null || (str = (String) JsonMaps.valueAtPath("title", map, true).asType(String.class, true)) == null) {
                ChildContext parent = lorvaTo.parent;
                ChannelContext channelContext = parent instanceof ChannelContext ? (ChannelContext) parent : null;
                str = channelContext != null ? channelContext.getTag() : null;
                if (str == null && (str = lorvaTo.getTag()) == null) {
                    str = lorvaTo.getCachedTitle();
                }
            }
            // collapsibleNavBar defaults to false when the map or key is absent.
            boolean z2 = false;
            if (map != null) {
                Boolean bool = JsonMaps.valueAtPath("collapsibleNavBar", map, true).asBoolean();
                if (bool != null) {
                    z2 = bool.booleanValue();
                }
            }
            if (map != null) {
                Boolean bool2 = JsonMaps.valueAtPath("inMasterDetailView", map, true).asBoolean();
                if (bool2 != null) {
                    z = bool2.booleanValue();
                }
            }
            NavigationBarConfig navigationBarConfig = TopBarPage.buildNavigationBar(articleDetailViewModel.styleResolver, str, z2, null, z, 12);
            ChildContext parent2 = lorvaTo.parent;
            ChannelContext channelContext2 = parent2 instanceof ChannelContext ? (ChannelContext) parent2 : null;
            Channel channel;
            // category is null when the parent is not a ChannelContext or has no channel, which
            // counts as not being the bookmarks channel.
            String category = (channelContext2 != null && (channel = channelContext2.channel) != null) ? channel.getCategory() : null;
            ChannelType channelType = ChannelType.BOOKMARKS;
            boolean b = Intrinsics.areEqual(category, "bookmarks_channel");
            MutableLiveData pageState = articleDetailViewModel.pageState;
            // On the bookmarks channel itself, or with the feature off, the bar is published
            // exactly as built.
            if (b || !lorvaTo.bookmarkFeature().isEnabled()) {
                DrawableUtils.setValue(pageState, navigationBarConfig);
            } else {
                Map map2 = lorvaTo.bookmarkFeature().getFeatureConfig();
                if (map2 != null) {
                    Boolean bool3 = (Boolean) JsonMaps.valueAtPath("showBookmarksButton", map2, true).asType(Boolean.class, true);
                    if (bool3 != null) {
                        showBookmarksButton = bool3.booleanValue();
                    }
                }
                if (showBookmarksButton) {
                    // The button's action is ArticleDetailAction kind 2, which opens bookmarks
                    // from the tapped view.
                    IconButton iconButton = new IconButton(IconSource.BOOKMARKS, null, "bookmarks", null, null, new ArticleDetailAction(articleDetailViewModel, 2), 122);
                    // Publishes a copy of the config whose buttons are the original list with the
                    // bookmarks button appended at the end.
                    DrawableUtils.setValue(pageState, NavigationBarConfig.copy(navigationBarConfig, null, null, CollectionsKt.plus(navigationBarConfig.buttons, iconButton), false, 2031));
                } else {
                    DrawableUtils.setValue(pageState, navigationBarConfig);
                }
            }
        }
        // The router mode is set in both directions from content.fullScreen, so it matches the
        // content whatever it was before.
        if (lorvaTo.fullScreen) {
            lorvaTo.getRouter().enterFullScreen();
        } else {
            lorvaTo.getRouter().exitFullScreen();
        }
        // Uses the same work-UUID condition as the view model constructor's markAsRead.
        if (!lorvaTo.hasWorkUuid()) {
            CoroutineScope scope = g0_2.j(articleDetailViewModel);
            CoroutineScope scope2 = g0_2.j(articleDetailViewModel);
            CoroutineDispatcher dispatcher = Dispatchers.getIO();
            // The ChannelDeleter job runs on IO in the scope g0_2.j gives for the view model and
            // is not awaited, so lastRefreshed is stamped right after the launch, not after the
            // job finishes.
            BuildersKt.launch(scope, scope2.getCoroutineContext().plus(dispatcher), CoroutineStart.DEFAULT, new ChannelDeleter(articleDetailViewModel, null));
            articleDetailViewModel.lastRefreshed = new Date();
        }
        ArticleDetailViewModel articleDetailViewModel2 = articleDetailFragment.viewModel;
        if (articleDetailViewModel2 != null) {
            // The observation is tied to the fragment's view lifecycle, so this must run while the
            // view exists; getViewLifecycleOwner throws when there is no view.
            articleDetailViewModel2.content.trackedLive.observe(articleDetailFragment.getViewLifecycleOwner(), new ObserverWrapper(new CallbackAdapter(articleDetailFragment, 20), 9));
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
