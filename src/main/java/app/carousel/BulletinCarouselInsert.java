/*
 * Bulletin variant of the articles carousel insert. It keeps the parent's loading and presenter
 * setup but stores its own channel context and layout. Every style, context and layout query is
 * answered from those, with a BulletinCarouselStyle and the bulletin cell layout.
 */
package app.carousel;

import app.search2.ChannelContext;
import app.search2.ChildContext;
import app.style.StyleResolver;
import app.articles.ArticlesBlock;

import com.renmetix.tzorg.R;

import java.util.Map;

public final class BulletinCarouselInsert extends ArticlesCarouselInsert {
    public final int bulletinLayoutRes;
    public final ChannelContext bulletinContext;

    public BulletinCarouselInsert(final ArticlesBlock block,
                                  final ChannelContext context,
                                  final Map params) {
        // The parent constructor runs first and starts the article load; the two fields below are
        // assigned only after it returns.
        super(block, context, params);

        this.bulletinContext = context;
        this.bulletinLayoutRes = R.layout.cell_bulletin_carousel_insert;
    }

    @Override
    public final CarouselStyle createStyle() {
        Map<String, ?> params = getStyle();
        ChannelContext context = bulletinContext;
        return new BulletinCarouselStyle(context, params);
    }

    @Override
    public final ChannelContext getChannelContext() {
        return bulletinContext;
    }

    @Override
    public final StyleResolver createViewState() {
        // Builds a new BulletinCarouselStyle on each call, the same way createStyle does.
        Map<String, ?> params = getStyle();
        ChannelContext context = bulletinContext;
        return new BulletinCarouselStyle(context, params);
    }

    @Override
    public final ChildContext getContext() {
        return bulletinContext;
    }

    @Override
    public final int getLayoutId() {
        return bulletinLayoutRes;
    }
}
