/*
 * Base style for carousels, built on the grid layout style. It reports the carousel section and
 * gallery types and reads the page control type once at construction, falling back to LINES. It
 * also turns style parameters into layout choices: edge padding, column span, article count and
 * cell layout. getLayoutType follows getPreferredSectionType, so a subclass that overrides the
 * gallery type, as the bulletin style does, also gets a different cell layout.
 */
package app.carousel;

import kotlin.jvm.internal.Intrinsics;
import app.decoration.GridLayoutBase;
import app.gallery.GalleryType;
import app.gallery.LayoutType;
import app.search2.ChildContext;
import app.style.SectionType;
import app.style.StyleKey;

import java.util.Map;

public class CarouselStyle extends GridLayoutBase {
    public final GalleryType carouselCategory;
    public final SectionType carouselType;
    public final PageControlType pageControlType;

    public CarouselStyle(final ChildContext context, final Map<String, ?> params) {
        super(context, params);

        this.carouselType = SectionType.CAROUSEL;
        this.carouselCategory = GalleryType.CAROUSEL;

        Intrinsics.checkNotNullParameter(context, "context");
        // Read once and cached in the field; a missing value and one that fromString cannot map
        // both give LINES.
        final String stringProperty = getStringProperty(StyleKey.PAGE_CONTROL_TYPE);
        final PageControlType pageControlType;
        if (stringProperty != null) {
            final PageControlType fromString = PageControlType.Companion.fromString(stringProperty);
            if (fromString == null) {
                pageControlType = PageControlType.LINES;
            }
            else {
                pageControlType = fromString;
            }
        }
        else {
            pageControlType = PageControlType.LINES;
        }
        this.pageControlType = pageControlType;
    }

    @Override
    public SectionType getSectionType() {
        return carouselType;
    }

    @Override
    public final boolean omitEdgePadding() {
        final Boolean booleanProperty = getBooleanProperty(StyleKey.OMIT_EDGE_PADDING);
        // Edge padding is omitted unless the parameter is explicitly false; a missing value counts
        // as true.
        return booleanProperty == null || booleanProperty;
    }

    @Override
    public final int getPreferredColumnSpan() {
        final Integer integerProperty = getIntegerProperty(StyleKey.PREFERRED_COLUMN_SPAN);
        // Falls back to a span of 2 when the parameter is unset.
        return integerProperty == null ? 2 : integerProperty;
    }

    @Override
    public GalleryType getPreferredSectionType() {
        return carouselCategory;
    }

    /** The cell that LorvaTo.createRenderer makes for each article, as the gallery type picks it. */
    @Override
    public LayoutType getLayoutType() {
        switch (getPreferredSectionType()) {
            case CARDS:
                return LayoutType.ARTICLES_CAROUSEL;
            case BULLETIN:
                return LayoutType.BULLETIN_CAROUSEL;
            default:
                return LayoutType.CAROUSEL;
        }
    }

    public int getArticleCount() {
        int intValue;
        final Integer integerProperty = getIntegerProperty(StyleKey.NUMBER_OF_ARTICLES);
        if (integerProperty != null) {
            intValue = integerProperty;
        } else {
            intValue = 3;
        }
        // Falls back to 3 and is capped at 10, so a setting of 25 gives 10; zero or a negative
        // value passes through unchanged.
        return intValue > 10 ? 10 : intValue;
    }

    public Integer getPageIndicatorColor() {
        // Null means there is no indicator color of its own, so
        // CarouselIndicatorDecoration.applyStyle keeps its current inactive color.
        return null;
    }

    public PageControlType getPageControlType() {
        return pageControlType;
    }
}
