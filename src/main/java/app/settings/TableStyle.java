package app.settings;

import app.search2.ChildContext;
import app.style.StyleKey;
import app.style.StyleResolver;
import app.style.TextStyle;

import java.util.Map;

/**
 * The style of a settings table's rows, as the row bindings read it: row headers in the header
 * font, values and plain row text in the body font, labels in the meta font (titles through the
 * resolver's getTitleStyle), and rows raised while the style enables shadows.
 */
public abstract class TableStyle extends StyleResolver {

    protected TableStyle(ChildContext context, Map customProperties) {
        super(context, customProperties, null);
    }

    /** The row titles' style, in the header font and colour. */
    public TextStyle getHeaderStyle() {
        return getTextStyle(StyleKey.HEADER_FONT, StyleKey.HEADER_TEXT_COLOR);
    }

    public TextStyle getLabelStyle() {
        return metaStyle();
    }

    public TextStyle getValueStyle() {
        return getBodyTextStyle();
    }

    /** A row's detail line (the language row's language name), in the value style. */
    public TextStyle getDetailStyle() {
        return getValueStyle();
    }

    public TextStyle getTextStyle() {
        return getBodyTextStyle();
    }

    /** A menu row's title, in the header font as row titles are. */
    public TextStyle getTitleTextStyle() {
        return getHeaderStyle();
    }

    /** A menu row's description, in the body font. */
    public TextStyle getSubtitleTextStyle() {
        return getBodyTextStyle();
    }

    /** Raised by 8 px, as the toolbar's raised buttons are, while shadows are on; else flat. */
    public int getElevation() {
        return isShadowEnabled() ? 8 : 0;
    }

    /** The rows' image rounding: the style's corner radius, which the avatar loader reads as its size. */
    public int getImageSize() {
        return getCornerRadius();
    }
}
