package app.table.items;

import app.search2.ChildContext;
import app.style.StyleResolver;
import app.style.Theme;

import java.util.Map;

/**
 * A style read from an item's own style map (a top bar image's params.style), over the context's
 * theme. Mask bit 2 drops the theme (Kotlin's default-argument mask).
 */
public class ThemedTextStyle extends StyleResolver {
    public ThemedTextStyle(ChildContext context, Map styles, Theme theme) {
        super(context, styles, theme);
    }

    public ThemedTextStyle(ChildContext context, Map styles, Theme theme, int mask) {
        this(context, styles, (mask & 4) != 0 ? null : theme);
    }

    public ThemedTextStyle(ChildContext context) {
        this(context, null, null);
    }
}
