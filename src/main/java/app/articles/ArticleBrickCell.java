/*
 * Describes the style of an article brick cell. It reports ARTICLE_BRICK_CELL as its section type
 * and ARTICLE_CELL as its fallback. Its base properties set a title font range around 18. Its
 * override properties point the text background at the theme colour, and the title, meta and icon
 * colours at the light text colour.
 */
package app.articles;

import kotlin.Pair;
import app.cell.BaseCell;
import app.collections.MapUtils;
import app.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import app.media3.MediaHelpers;
import app.search2.ChildContext;
import app.style.SectionType;
import app.style.StyleKey;
import app.style.TypeScale;

import java.util.Map;

public final class ArticleBrickCell extends BaseCell {
    public final SectionType cellType = SectionType.ARTICLE_BRICK_CELL;

    public ArticleBrickCell(ChildContext context, Map map) {
        super(context, map);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final SectionType getSectionType() {
        return this.cellType;
    }

    @Override
    public final SectionType getFallbackType() {
        return SectionType.ARTICLE_CELL;
    }

    @Override
    public final Map getBaseProperties() {
        StyleKey styleKey = StyleKey.TITLE_FONT;
        Object obj = TypeScale.FONT_STYLES;
        // The title font is a range built around 18.0f, not a single size.
        return MapsKt.mapOf(new Pair(styleKey, app.style.TypeScale.createRangeAround(18.0f)));
    }

    @Override
    public final Map getOverrideProperties() {
        // Each pair maps a style key to another style key, not to a literal value.
        return MapUtils.mapOf(new Pair(StyleKey.TEXT_BACKGROUND_COLOR, StyleKey.THEME_COLOR), new Pair(StyleKey.TITLE_TEXT_COLOR, StyleKey.LIGHT_TEXT_COLOR), new Pair(StyleKey.META_TEXT_COLOR, StyleKey.LIGHT_TEXT_COLOR), new Pair(StyleKey.ICON_COLOR, StyleKey.LIGHT_TEXT_COLOR));
    }
}
