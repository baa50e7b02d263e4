package app.articles;

import insert.InsertItem;
import app.network.FlowBuildersKt;
import app.network.ObservableList;
import app.search2.ChannelContext;
import app.channelfilter.ArticleAuthors;
import app.shared.util.AppUtilsKt;
import app.style.StyleResolver;

import com.renmetix.tzorg.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ArticlesBricksSection extends InsertItem {
    public final ObservableList articles;
    public final ArticlesBricksLayout layout;
    public final int layoutRes = R.layout.cell_articles_bricks_insert;

    public ArticlesBricksSection(ArticlesBlock articlesBlock, ChannelContext context, Map map) {
        super(articlesBlock, context, map);
        // Built once and returned on every createViewState call, so all callers share one style
        // instance.
        this.layout = new ArticlesBricksLayout(context, getParams());
        // Loading starts at construction and is exposed as live data.
        this.articles = FlowBuildersKt.liveDataOf(null, new CarouselCollection(articlesBlock, this, context, map), 3);
    }

    @Override
    public final StyleResolver createViewState() {
        return this.layout;
    }

    @Override
    public final int getLayoutId() {
        return this.layoutRes;
    }

    /**
     * The fetched articles as brick cells, in their order, each rendered with this section's
     * layout and the insert's params.
     */
    public final List mapArticles(Object articles, Map params) {
        List items = (List) articles;
        ArrayList list = new ArrayList(items.size());
        for (Object article : items) {
            list.add(AppUtilsKt.mapJsonToArticleDetail((ArticleAuthors) article, getContext()).createRenderer(this.layout, params, null));
        }
        return list;
    }
}
