/*
 * Styles the cards carousel. It sets the section type to cards and the page indicator to dots,
 * caps the number of articles at 10, and colours the indicator with the separator colour.
 * CarouselItem builds one as its view state.
 */
package cards;

import app.carousel.CarouselStyle;
import app.carousel.PageControlType;
import app.search2.ChildContext;
import app.gallery.GalleryType;
import java.util.Map;
import app.style.StyleKey;

public final class CarouselCard extends CarouselStyle {

    public final PageControlType indicatorStyle;

    public CarouselCard(ChildContext context, Map map) {
        super(context, map);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        indicatorStyle = PageControlType.DOTS;
    }

    @Override
    public GalleryType getPreferredSectionType() {
        return GalleryType.CARDS;
    }

    @Override
    public PageControlType getPageControlType() {
        return this.indicatorStyle;
    }

    /** Number of articles from the style, 10 when unset, never above 10. */
    @Override
    public final int getArticleCount() {
        Integer n = getIntegerProperty(StyleKey.NUMBER_OF_ARTICLES);
        // An unset NUMBER_OF_ARTICLES counts as 10. Larger values are clamped (25 gives 10, 4
        // gives 4), and zero or negative values pass through unchanged.
        int count = (n != null) ? n : 10;
        return count <= 10 ? count : 10;
    }

    @Override
    public final Integer getPageIndicatorColor() {
        // The indicator has no colour key of its own; it reuses the style's SEPARATOR_COLOR.
        return getColorProperty(StyleKey.SEPARATOR_COLOR);
    }
}
