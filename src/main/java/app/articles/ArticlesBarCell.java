/*
 * Describes the style of an articles bar. It uses the BAR layout type and a title font range
 * around 14. It caps the number of articles shown at ten.
 */
package app.articles;

import kotlin.Pair;
import app.carousel.CarouselStyle;
import app.collections.MapsKt;
import app.gallery.LayoutType;
import kotlin.jvm.internal.Intrinsics;
import app.media3.MediaHelpers;
import app.search2.ChildContext;
import app.style.StyleKey;
import app.style.TypeScale;

import java.util.Map;

public final class ArticlesBarCell extends CarouselStyle {
    public final LayoutType cellType = LayoutType.BAR;

    public ArticlesBarCell(ChildContext context, Map map) {
        super(context, map);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final LayoutType getLayoutType() {
        return this.cellType;
    }

    @Override
    public final Map getBaseProperties() {
        StyleKey styleKey = StyleKey.TITLE_FONT;
        Object obj = TypeScale.FONT_STYLES;
        // The title font is a range around 14.0f, smaller than the brick cell's 18.0f.
        return MapsKt.mapOf(new Pair(styleKey, app.style.TypeScale.createRangeAround(14.0f)));
    }

    @Override
    public final int getArticleCount() {
        // The count is the configured NUMBER_OF_ARTICLES, or 10 when it is unset, capped at 10.
        // For example, unset gives 10, 4 gives 4 and 25 gives 10. No lower bound is applied, so 0
        // or a negative value passes through unchanged.
        Integer configured = getPropertyIgnoreDebugOverrides(StyleKey.NUMBER_OF_ARTICLES);
        int count = configured != null ? configured.intValue() : 10;
        return count <= 10 ? count : 10;
    }

    /**
     * The style's own integer value of the key. The style chain holds no debug overrides, so this
     * is the plain resolved property.
     */
    private Integer getPropertyIgnoreDebugOverrides(StyleKey key) {
        return getIntegerProperty(key);
    }
}
