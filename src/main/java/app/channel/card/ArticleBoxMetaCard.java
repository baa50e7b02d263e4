/*
 * Variant of the article box that turns its meta line on unless the style turns it off. It extends
 * the parent's font map with an author font sized around 14, and it ties the author font and
 * colour to the title font and theme colour.
 */
package app.channel.card;

import app.style.TypeScale;
import app.style.StyleKey;

import app.search2.ChildContext;

import java.util.Map;

import app.media3.MediaHelpers;

import kotlin.Pair;

import app.collections.MapUtils;
import app.collections.MapsKt;

public final class ArticleBoxMetaCard extends ArticleBoxCard {
    @Override
    public final boolean showMeta() {
        // Reads the map on every call instead of the parent's stored flag, so an unset SHOW_META
        // gives true here rather than false.
        Boolean booleanProperty = getBooleanProperty(StyleKey.SHOW_META);
        return booleanProperty != null ? booleanProperty.booleanValue() : true;
    }

    @Override
    public final Map<StyleKey, Object> getBaseProperties() {
        // plus keeps every parent entry and adds AUTHOR_FONT.
        return MapUtils.plus(super.getBaseProperties(), MapsKt.mapOf(new Pair(StyleKey.AUTHOR_FONT, TypeScale.createRangeAround(14.0f))));
    }

    @Override
    public final Map<StyleKey, Object> getOverrideProperties() {
        return MapUtils.plus(super.getOverrideProperties(), MapUtils.mapOf(new Pair(StyleKey.AUTHOR_FONT, StyleKey.TITLE_FONT), new Pair(StyleKey.AUTHOR_TEXT_COLOR, StyleKey.THEME_COLOR)));
    }

    public ArticleBoxMetaCard(ChildContext childContext, Map map) {
        super(childContext, map);
    }
}
