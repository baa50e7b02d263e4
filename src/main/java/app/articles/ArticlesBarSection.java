/*
 * Describes an articles bar insert built on an ArticlesBlock. It keeps its channel context and
 * exposes that context as its child context. It holds an observable list of cells fed by a
 * FlowCollection over this section and the block. Each createViewState call gives a fresh
 * ArticlesBarCell style, and mapArticles turns fetched articles into cells through a
 * UiEventLambda.
 */
package app.articles;

import insert.InsertItem;
import app.network.FlowBuildersKt;
import app.network.ObservableList;
import app.search2.ChannelContext;
import app.search2.ChildContext;
import app.magazine2.UiEventLambda;
import app.style.StyleResolver;

import com.renmetix.tzorg.R;

import java.util.List;
import java.util.Map;

public final class ArticlesBarSection extends InsertItem {
    public final ObservableList cells;
    public final int layoutRes = R.layout.cell_articles_bar_insert;
    public final ChannelContext context5;

    public ArticlesBarSection(ArticlesBlock articlesBlock, ChannelContext context, Map map) {
        super(articlesBlock, context, map);
        // The context is stored in context5 because both getContext and createViewState read it
        // from there.
        this.context5 = context;
        // The observable cells list is created once, in the constructor, from a FlowCollection
        // that holds this section and the block.
        this.cells = FlowBuildersKt.liveDataOf(null, new FlowCollection(this, articlesBlock), 3);
    }

    @Override
    public final StyleResolver createViewState() {
        // A new bar style is built on every call, from the stored context and the current params.
        return new ArticlesBarCell(this.context5, getParams());
    }

    @Override
    public final ChildContext getContext() {
        return this.context5;
    }

    @Override
    public final int getLayoutId() {
        return this.layoutRes;
    }

    /**
     * The fetched articles as cells of this bar, in their order, each rendered with the bar's
     * style (UiEventLambda kind 22).
     */
    public final List mapArticles(Object articles, ArticlesBarCell style) {
        // The lambda's result is cast straight to List.
        return (List) new UiEventLambda(this, 22, style).invoke(articles);
    }
}
