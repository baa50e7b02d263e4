/*
 * Holds the state of one article detail screen: style resolved from the "style" entry of the
 * options map, bottom-bar action items, night-mode and loading flags taken from the router, and
 * its analytics identity. mediator receives strings from the content's state LiveData and, when
 * present, its header LiveData through ArticleDetailAction kinds 0 and 1; derived is built from
 * mediator with kind 3. lastRefreshed starts null and is set by ArticleDetailSetup for content
 * without a work UUID.
 */
package app.articledetail;

import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.ObservableBoolean;

import app.analytics.ContentType;
import app.analytics.PageViewEventData;
import app.analytics.PageInfo;
import app.article.toolbar.ActionType;
import app.article.ui.ForwardingAdapter;
import app.article3.ArticleColorConfig;
import app.style.StyleResolver;
import app.json3.JsonMaps;
import app.media4.BaseAnalyticsViewModel;
import app.search2.LorvaTo;
import app.style.StyleKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import app.network.g0_2;

public final class ArticleDetailViewModel extends BaseAnalyticsViewModel {
    /**
     * First element holds the left-side bottom-bar items, second the right-side ones.
     */
    public final Pair barItems;
    public final LorvaTo content;
    public final MediatorLiveData derived;
    public final boolean hasBottomBar;
    public Date lastRefreshed;
    public final MediatorLiveData mediator;
    public final ArticleColorConfig toolbarHelper;
    public final StyleResolver styleResolver;
    public final Map options;
    public final MediatorLiveData nightMode;
    public final ObservableBoolean loading;
    public final PageInfo screen;
    public final PageViewEventData analyticsScreen;

    public ArticleDetailViewModel(LorvaTo lorvaTo, Map map) {
        super(lorvaTo);
        this.content = lorvaTo;
        this.options = map;
        // A missing options map or style entry passes null to StyleResolver.
        this.styleResolver = new StyleResolver(lorvaTo, map != null ? (Map) JsonMaps.valueAtPath("style", map, true).asType(Map.class, true) : null, null);
        this.nightMode = g0_2.l(lorvaTo.getRouter().nightMode, IdentityBoolean.IDENTITY);
        this.loading = lorvaTo.getRouter().loading;
        this.mediator = new MediatorLiveData();
        this.derived = g0_2.p(this.mediator, new ArticleDetailAction(this, 3));
        this.toolbarHelper = new ArticleColorConfig(lorvaTo);
        StyleResolver styleResolver = this.styleResolver;
        // Defaults when the style gives no list: comments and like on the left; share, bookmark
        // and more on the right.
        List leftItems = styleResolver.getListProperty(StyleKey.BOTTOM_BAR_LEFT_ITEMS);
        if (leftItems == null) {
            leftItems = CollectionsKt.listOf(new ActionType[]{ActionType.COMMENTS, ActionType.LIKE});
        }
        ArrayList buildActionItems = lorvaTo.buildActionItems(leftItems);
        List rightItems = styleResolver.getListProperty(StyleKey.BOTTOM_BAR_RIGHT_ITEMS);
        if (rightItems == null) {
            rightItems = CollectionsKt.listOf(new ActionType[]{ActionType.SHARE, ActionType.BOOKMARK, ActionType.MORE});
        }
        ArrayList buildActionItems2 = lorvaTo.buildActionItems(rightItems);
        this.barItems = new Pair(buildActionItems, buildActionItems2);
        // Example: HIDE_TOOL_BAR unset with two left items and no right items gives true;
        // HIDE_TOOL_BAR set to true gives false whatever the counts, and two empty lists give
        // false.
        this.hasBottomBar = !Intrinsics.areEqual(styleResolver.getBooleanProperty(StyleKey.HIDE_TOOL_BAR), Boolean.TRUE) && buildActionItems.size() + buildActionItems2.size() > 0;
        this.screen = PageInfo.ARTICLE_DETAIL;
        // The analytics id is the article's id as a string, so the article detail must be
        // available when the view model is built.
        this.analyticsScreen = new PageViewEventData(ContentType.ARTICLE, String.valueOf(lorvaTo.articleDetail.getArticle().getId()));
        this.mediator.addSource(g0_2.e((LiveData) lorvaTo.state.getValue()), new ForwardingAdapter(new ArticleDetailAction(this, 0), 22));
        LiveData headerValue = (LiveData) lorvaTo.headerState.getValue();
        // The header source is optional; without it, mediator follows the state source only.
        if (headerValue != null) {
            this.mediator.addSource(g0_2.e(headerValue), new ForwardingAdapter(new ArticleDetailAction(this, 1), 22));
        }
        // Marking happens once, at construction, and only for articles without a work UUID.
        if (lorvaTo.hasWorkUuid()) {
            return;
        }
        lorvaTo.markAsRead();
    }

    @Override // app.media4.BaseAnalyticsViewModel
    public final PageViewEventData getContent() {
        return this.analyticsScreen;
    }

    @Override
    public final PageInfo getPageInfo() {
        return this.screen;
    }
}
