/*
 * Builds the view model for an article list inside a master-detail screen. The constructor decides
 * once whether the list runs in tablet mode, which needs the tablet resource flag and a resolved
 * type other than ARTICLES_LIST. Only in that mode does it create a click reference, and
 * createSourceTags passes that reference into every renderer it builds. A tap then reaches
 * onClick, which writes into _state, and _state is exposed as contentSource. The getters return
 * the fixed style and page info, plus a navigation config that is built lazily.
 */
package app.magazine2;

import app.chat.ui2.CaptureDispatcher;

import click.ClickHandler;

import app.analytics.PageInfo;

import lorvato.LorvaTo;

import app.channelfilter.ArticleAuthors;

import app.decoration.ArticleItemStyle;

import app.decoration.ItemStyle;

import app.lambda.ViewModelLambda;

import app.masterdetail.MasterDetailViewModel;

import app.navbar.NavigationBarConfig;

import app.version2.SessionHandle;


import app.search2.ChannelContext;

import app.search2.LiveDataSource;

import app.shared.util.AppUtilsKt;

import com.renmetix.tzorg.R;

import kotlin.LazyKt;

import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import app.network.g0_2;
import app.network.MutableObservableValue;

public final class ArticleListViewModel extends MasterDetailViewModel {
    public final boolean isTabletLayout;
    public final MutableLiveData _state;
    public final MutableLiveData contentSource;
    public final ClickHandler createSourceTags;
    public final ArticleItemStyle source;
    public final Lazy profileState;
    public final MediatorLiveData tagsFlow;
    public final PageInfo pageInfo;

    public ArticleListViewModel(final ChannelContext channelContext, final Map map) {
        super(channelContext, map);
        // Items are only clickable in the split tablet layout
        final boolean b = ((SessionHandle) channelContext.getComponents().platform.contextProvider).context.getResources().getBoolean(R.bool.isTablet)
                && (LiveDataSource) channelContext.resolvedType.getValue() != LiveDataSource.ARTICLES_LIST;
        // Evaluated only here, so a later change of the resolved type does not re-evaluate it. For
        // example, a tablet whose resolved type is ARTICLES_LIST gives false, so createSourceTags
        // stays null.
        this.isTabletLayout = b;
        this._state = new MutableObservableValue(null);
        // contentSource is the same object as _state, not a copy, so observers of contentSource
        // see every value that onClick writes.
        this.contentSource = this._state;
        ClickHandler clickReference = null;
        if (b) {
            // The reference is bound to this instance and names onClick together with its
            // descriptor string, so a change to onClick's name or parameters has to be matched in
            // these strings.
            clickReference = new ClickHandler(2, (Object) this, (Class) ArticleListViewModel.class, "onClick", "onClick(Landroid/view/View;Lcom/renmetix/androidcore/engine/context/Context;)V", 0, 1);
        }
        // Stays null off-tablet, and renderers built by createSourceTags then receive no click
        // handler.
        this.createSourceTags = clickReference;
        this.source = new ArticleItemStyle(channelContext, map);
        // Built on the first getProfileState call rather than here; the lambda captures map and
        // channelContext from the constructor.
        this.profileState = LazyKt.lazy(new ViewModelLambda(this, map, channelContext, 11));
        // Derived from the inherited items LiveData, so it follows every update of items.
        this.tagsFlow = g0_2.l(this.items, new CaptureDispatcher(this, 12));
        this.pageInfo = PageInfo.ARTICLE_LIST;
    }

    @Override
    public final PageInfo getPageInfo() {
        return this.pageInfo;
    }

    @Override
    public final LorvaTo createSourceTags(final ArticleAuthors articleSourceTagsProfile, final ItemStyle style) {
        Intrinsics.checkNotNullParameter(articleSourceTagsProfile, "articleSourceTagsProfile");
        Intrinsics.checkNotNullParameter(style, "style");
        kotlin.text.Regex pattern = app.search2.LorvaTo.MEDIA_PLACEHOLDER_PATTERN;
        // Converts the profile into an article detail using this view model's context, then builds
        // its renderer with the caller's style and the tablet click handler, which is null
        // off-tablet.
        return AppUtilsKt.mapJsonToArticleDetail(articleSourceTagsProfile, this.context).createRenderer(style, null, this.createSourceTags);
    }

    /**
     * The tablet click handler of an article cell (the click reference built in the constructor):
     * the tapped article becomes the content that the detail pane shows (contentSource).
     */
    public final void onClick(android.view.View view, app.search2.ChildContext itemContext) {
        utils.DrawableUtils.setValue(this._state, itemContext);
    }

    @Override
    public final NavigationBarConfig getProfileState() {
        // The first call runs the lazy initializer and caches its result, so later calls return
        // the same config instance.
        return (NavigationBarConfig) this.profileState.getValue();
    }

    @Override
    public final ItemStyle getStyle() {
        return this.source;
    }
}
