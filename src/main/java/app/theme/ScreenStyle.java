package app.theme;

import app.decoration.GridLayoutBase;
import app.search2.ChildContext;
import app.style.StyleKey;
import app.style.TextStyle;

import i18n.StringKey;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * A list screen's own style with a search field, from the style map of its params over the main
 * theme (the bookmarks screen): the grid style its list is laid out by, with the field's hint and
 * text style and the loading indicator's description.
 */
public final class ScreenStyle extends GridLayoutBase {
    /** The search field's hint, translated on first read. */
    public final Lazy queryHint;
    /** The loading indicator's description, as a grid's progress description. */
    public final Lazy loadingDescription;

    public ScreenStyle(ChildContext context, Map style) {
        super(context, style);
        this.queryHint = LazyKt.lazy(() -> context.getSettingsManager().translateKey(StringKey.SEARCH_BAR_DEFAULT_HINT));
        this.loadingDescription = this.progressDescription;
    }

    /** The search field's text style: the body font in the text colour. */
    public final TextStyle getTextStyle() {
        return getTextStyle(StyleKey.BODY_FONT, StyleKey.TEXT_COLOR);
    }
}
