package app.articledetail;

import Ab.n_2;

import Bb.l_2;

import Rc.C_2;
import Rc.D_2;
import Rc.L_2;

import app.article.ObserverWrapper;
import app.channelfilter.ChannelType;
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

import f3.s_2;

import java.util.Date;
import java.util.Map;

import nb.A_2;

import ob.o_2;

import androidx.lifecycle.MutableLiveData;
import app.network.g0_2;

import z2.a_2;

/**
 * Suspend body that sets up the article detail screen. It publishes the navigation bar built from
 * the options and syncs the router's full-screen state. For articles without a work UUID it launches
 * ChannelDeleter and stamps lastRefreshed. Then it starts observing trackedLive.
 */
public final class ArticleDetailSetup extends tb.i_2 implements n_2 {
    public final ArticleDetailFragment fragment;

    public ArticleDetailSetup(ArticleDetailFragment articleDetailFragment, rb.d_2 continuation) {
        super(2, continuation);
        this.fragment = articleDetailFragment;
    }

    @Override
    public final rb.d_2 d(Object obj, rb.d_2 continuation) {
        return new ArticleDetailSetup(this.fragment, continuation);
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        ArticleDetailSetup articleDetailSetup = (ArticleDetailSetup) d((C_2) obj, (rb.d_2) obj2);
        A_2 unit = A_2.a;
        articleDetailSetup.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        sb.a_2 coroutineSingletons = sb.a_2.COROUTINE_SUSPENDED;
        s_2.K(obj);
        ArticleDetailFragment articleDetailFragment = this.fragment;
        ArticleDetailViewModel articleDetailViewModel = articleDetailFragment.viewModel;
        if (articleDetailViewModel == null) {
            l_2.o("viewModel");
            throw null;
        }
        boolean showBookmarksButton = true;
        boolean z = false;
        Map map = articleDetailViewModel.options;
        // Only an explicit true hides the bar. A missing key, or no options, leaves it shown.
        boolean hideNavBar = map != null ? l_2.b(JsonMaps.valueAtPath("hideNavBar", map, true).asBoolean(), Boolean.TRUE) : false;
        LorvaTo lorvaTo = articleDetailViewModel.content;
        if (!hideNavBar) {
            String str;
            // Title precedence is the options "title", then the parent channel's tag, then the
            // article tag, then the cached title. For example, with no options and a parent that
            // is not a channel, an untagged article falls back to its cached title.
            if (map == null || (str = (String) JsonMaps.valueAtPath("title", map, true).asType(String.class, true)) == null) {
                ChildContext parent = lorvaTo.parent;
                ChannelContext channelContext = parent instanceof ChannelContext ? (ChannelContext) parent : null;
                str = channelContext != null ? channelContext.getTag() : null;
                if (str == null && (str = lorvaTo.getTag()) == null) {
                    str = lorvaTo.getCachedTitle();
                }
            }
            // Both collapsibleNavBar and inMasterDetailView default to false when absent.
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
            String category = (channelContext2 != null && (channel = channelContext2.channel) != null) ? channel.getCategory() : null;
            ChannelType channelType = ChannelType.BOOKMARKS;
            boolean b = l_2.b(category, "bookmarks_channel");
            MutableLiveData pageState = articleDetailViewModel.pageState;
            // In the bookmarks channel, or when comments are disabled, the plain bar is published
            // without a bookmarks button.
            if (b || !lorvaTo.bookmarkFeature().isEnabled()) {
                DrawableUtils.setValue(pageState, navigationBarConfig);
            } else {
                Map map2 = lorvaTo.bookmarkFeature().getFeatureConfig();
                if (map2 != null) {
                    // showBookmarksButton defaults to true, so only an explicit false leaves the
                    // button out.
                    Boolean bool3 = (Boolean) JsonMaps.valueAtPath("showBookmarksButton", map2, true).asType(Boolean.class, true);
                    if (bool3 != null) {
                        showBookmarksButton = bool3.booleanValue();
                    }
                }
                if (showBookmarksButton) {
                    IconButton iconButton = new IconButton(IconSource.BOOKMARKS, null, "bookmarks", null, null, new ArticleDetailAction(articleDetailViewModel, 2), 122);
                    // The bookmarks button is appended after the bar's existing buttons.
                    DrawableUtils.setValue(pageState, NavigationBarConfig.copy(navigationBarConfig, null, null, o_2.R0(navigationBarConfig.buttons, iconButton), false, 2031));
                } else {
                    DrawableUtils.setValue(pageState, navigationBarConfig);
                }
            }
        }
        // This runs on every pass, even when the navigation bar is hidden.
        if (lorvaTo.fullScreen) {
            lorvaTo.getRouter().enterFullScreen();
        } else {
            lorvaTo.getRouter().exitFullScreen();
        }
        if (!lorvaTo.hasWorkUuid()) {
            a_2 scope = g0_2.j(articleDetailViewModel);
            a_2 scope2 = g0_2.j(articleDetailViewModel);
            Yc.c_2 dispatcher = L_2.c;
            D_2.x(scope, scope2.i.E(dispatcher), new ChannelDeleter(articleDetailViewModel, null), 2);
            // The time is stamped when the job is launched, not when it finishes.
            articleDetailViewModel.lastRefreshed = new Date();
        }
        ArticleDetailViewModel articleDetailViewModel2 = articleDetailFragment.viewModel;
        if (articleDetailViewModel2 != null) {
            articleDetailViewModel2.content.trackedLive.observe(articleDetailFragment.getViewLifecycleOwner(), new ObserverWrapper(new CallbackAdapter(articleDetailFragment, 20), 9));
            return A_2.a;
        }
        l_2.o("viewModel");
        throw null;
    }
}
