package app.grid;

import app.search2.ChildContext;
import app.style.StyleResolver;

import java.util.Map;

/** The style of a grid of cells (the notification feed's rows), from a screen's "style" dict over the main theme. */
public class GridStyle extends StyleResolver {
    public GridStyle(ChildContext context, Map style) {
        super(context, style, null);
    }
}
