package cards;

import app.articles.ArticlesBlock;
import com.renmetix.tzorg.R;
import app.search2.ChannelContext;
import app.search2.ChildContext;
import app.work.E_2;
import insert.InsertItem;
import java.util.Map;
import nb.p_2;
import app.style.StyleResolver;
import app.network.g0_2;
import androidx.lifecycle.LiveData;

/**
 * Insert that shows a block of articles as a cards carousel.
 */
public final class CarouselItem extends InsertItem {

    public final int layoutRes;
    public final p_2 footerLazy;
    public final androidx.lifecycle.LiveData items;
    public final ChannelContext source;
    public final p_2 subtitleLazy;
    public final p_2 titleLazy;

    public CarouselItem(ArticlesBlock block, ChannelContext channelContext, Map styles) {
        super(block, channelContext, styles);
        this.source = channelContext;
        // Loading is set up in the constructor, so every new item creates its own collector for
        // the block.
        this.items = g0_2.k(null, new CardsCarouselCollector(this, block, null), 3);
        // Each lazy field calls its provider on first access: the adapter, the spacing decoration
        // and the empty marker.
        this.titleLazy = E_2.B(ProviderFactory.carouselProvider);
        this.subtitleLazy = E_2.B(ProviderFactory.insertProvider);
        this.footerLazy = E_2.B(ProviderFactory.decorationProvider);
        this.layoutRes = R.layout.cell_cards_carousel_insert;
    }

    @Override
    public StyleResolver createViewState() {
        final ChannelContext channelContext = this.source;
        // Uses the channel context given at construction.
        return new CarouselCard(channelContext, this.getStyles());
    }

    @Override
    public final ChildContext getContext() {
        return this.source;
    }

    @Override
    public int getLayoutId() {
        return this.layoutRes;
    }
}
