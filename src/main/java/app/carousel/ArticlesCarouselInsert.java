/*
 * Shows an articles block as a carousel insert. The constructor starts loading the block's
 * articles immediately and keeps the job in loadJob. It also wraps the presenter in a LazyValue.
 * The view side gets the channel context, a CarouselStyle built from the insert's style
 * parameters, and the carousel cell layout. createViewState, getContext and dataContext all go
 * through createStyle or getChannelContext, so a subclass that overrides those two changes every
 * path.
 */
package app.carousel;

import app.search2.ChannelContext;
import app.search2.ChildContext;
import app.style.StyleResolver;
import app.articles.ArticlesBlock;
import app.conversation2.SwitchLambda;
import app.network.FlowBuildersKt;
import app.network.ObservableList;
import app.work.CursorColumns;
import insert.InsertItem;
import lazy.LazyValue;

import com.renmetix.tzorg.R;

import java.util.Map;

public class ArticlesCarouselInsert extends InsertItem {
    public final LazyValue presenterLazy;
    public final int layoutRes;
    public final ChannelContext channelContext;

    public final ObservableList loadJob;

    public ArticlesCarouselInsert(final ArticlesBlock block,
                                  final ChannelContext context,
                                  final Map params) {
        super(block, context, params);
        this.channelContext = context;
        this.presenterLazy = CursorColumns.lazy(new SwitchLambda(this, 7));
        // Because the load starts in the constructor, each new insert begins loading its block as
        // soon as it is created.
        this.loadJob = FlowBuildersKt.launch(null,
                new CarouselLoadAction(this, block, null),
                3);
        this.layoutRes = R.layout.cell_articles_carousel_insert;
    }

    public CarouselStyle createStyle() {
        return new CarouselStyle(getChannelContext(), getStyle());
    }

    public ChannelContext getChannelContext() {
        return channelContext;
    }

    /** The channel the carousel's articles are read from, under the name its loader uses. */
    public final ChannelContext dataContext() {
        return getChannelContext();
    }

    /** The carousel's cells for the loaded articles, in their order (UiEventLambda kind 15). */
    public final java.util.List carouselItems(Object articles, CarouselStyle style) {
        return (java.util.List) new app.magazine2.UiEventLambda(this, 15, style).invoke(articles);
    }

    @Override
    public StyleResolver createViewState() {
        return createStyle();
    }

    @Override
    public ChildContext getContext() {
        return getChannelContext();
    }

    @Override
    public int getLayoutId() {
        return this.layoutRes;
    }
}
