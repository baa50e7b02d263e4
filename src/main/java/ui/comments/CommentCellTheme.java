/*
 * Style resolver for comment cells. It adds fixed type scales for title, body and date text, maps
 * the author text color onto the theme color, and passes context, style map and binding straight
 * to StyleResolver.
 */
package ui.comments;

import app.search2.ChildContext;
import app.style.Theme;
import app.style.StyleKey;
import app.style.StyleResolver;
import app.style.TypeScale;

import java.util.Map;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class CommentCellTheme extends StyleResolver {
    @Override
    public final Map getBaseProperties() {
        // Each TypeScale takes three sizes: the title uses 10, 15 and 17, the body 10, 14 and 16,
        // and the date 8, 10 and 12.
        return MapsKt.mapOf(new Pair[]{new Pair(StyleKey.TITLE_FONT, new TypeScale(10.0F, 15.0F, 17.0F)), new Pair(StyleKey.BODY_FONT, new TypeScale(10.0F, 14.0F, 16.0F)), new Pair(StyleKey.DATE_FONT, new TypeScale(8.0F, 10.0F, 12.0F))});
    }

    @Override
    public final Map getOverrideProperties() {
        return MapsKt.mapOf(new Pair(StyleKey.AUTHOR_TEXT_COLOR, StyleKey.THEME_COLOR));
    }

    public CommentCellTheme(ChildContext context, Map map, Theme binding) {
        super(context, map, binding);
    }
}
