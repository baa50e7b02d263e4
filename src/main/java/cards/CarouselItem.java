/*
 * A carousel insert of article cards, styled by a CarouselCard built from its channel context and
 * styles. Its rows come from a LiveData fed by a CardsCarouselCollector over the articles block.
 * Three lazies hold what ProviderFactory creates: the configured binding adapter, the spacing
 * decoration and an EmptyMarker.
 */
package cards;

import app.articles.ArticlesBlock;
import com.renmetix.tzorg.R;
import app.search2.ChannelContext;
import app.search2.ChildContext;
import kotlin.LazyKt;
import insert.InsertItem;
import java.util.Map;
import kotlin.Lazy;
import app.style.StyleResolver;
import app.network.g0_2;
import androidx.lifecycle.LiveData;

public final class CarouselItem extends InsertItem {

    public final int layoutRes;
    public final Lazy footerLazy;
    public final androidx.lifecycle.LiveData items;
    public final ChannelContext source;
    public final Lazy subtitleLazy;
    public final Lazy titleLazy;

    public CarouselItem(ArticlesBlock block, ChannelContext channelContext, Map styles) {
        super(block, channelContext, styles);
        this.source = channelContext;
        // The collector receives this item and the block, so the items follow the block that was
        // passed to the constructor.
        this.items = g0_2.k(null, new CardsCarouselCollector(this, block, null), 3);
        // Despite the field names, titleLazy yields the binding adapter, subtitleLazy the
        // ArticleSpacingDecoration and footerLazy an EmptyMarker. Each ProviderFactory call runs
        // only on the first getValue.
        this.titleLazy = LazyKt.lazy(ProviderFactory.carouselProvider);
        this.subtitleLazy = LazyKt.lazy(ProviderFactory.insertProvider);
        this.footerLazy = LazyKt.lazy(ProviderFactory.decorationProvider);
        this.layoutRes = R.layout.cell_cards_carousel_insert;
    }

    @Override
    public StyleResolver createViewState() {
        final ChannelContext channelContext = this.source;
        return new CarouselCard(channelContext, this.getStyles());
    }

    @Override
    public final ChildContext getContext() {
        // This is the same channel context that createViewState hands to CarouselCard.
        return this.source;
    }

    @Override
    public int getLayoutId() {
        return this.layoutRes;
    }
}
