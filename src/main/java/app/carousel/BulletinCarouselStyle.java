/*
 * Carousel style for bulletins. It reports the bulletin section and gallery types, takes the page
 * indicator color from the separator color key, and defaults the page control to dots instead of
 * the parent's lines.
 */
package app.carousel;

import app.gallery.GalleryType;
import app.search2.ChildContext;
import app.style.SectionType;
import app.style.StyleKey;

import java.util.Map;

public final class BulletinCarouselStyle extends CarouselStyle {

    public BulletinCarouselStyle(final ChildContext context, final Map<String, ?> params) {
        super(context, params);
    }

    @Override
    public SectionType getSectionType() {
        return SectionType.BULLETIN_CAROUSEL;
    }

    @Override
    public GalleryType getPreferredSectionType() {
        return GalleryType.BULLETIN;
    }

    @Override
    public Integer getPageIndicatorColor() {
        return getColorProperty(StyleKey.SEPARATOR_COLOR);
    }

    @Override
    public PageControlType getPageControlType() {
        // Read on each call rather than taken from the value the parent cached; a missing or
        // unrecognised PAGE_CONTROL_TYPE gives DOTS.
        PageControlType pageControlType;

        String pageControlTypeString = getStringProperty(StyleKey.PAGE_CONTROL_TYPE);

        if (pageControlTypeString != null) {
            pageControlType = PageControlType.Companion.fromString(pageControlTypeString);
            if (pageControlType == null) {
                pageControlType = PageControlType.DOTS;
            }
        } else {
            pageControlType = PageControlType.DOTS;
        }

        return pageControlType;
    }
}
