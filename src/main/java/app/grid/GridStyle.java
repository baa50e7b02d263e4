package app.grid;

import app.search2.ChildContext;
import app.decoration.GridLayoutBase;

import java.util.Map;

/**
 * The style of a grid of cells (the notification feed's rows, the tag editor's sections), from a
 * screen's "style" dict over the main theme: a grid layout style, as the grid views take it.
 */
public class GridStyle extends GridLayoutBase {
    public GridStyle(ChildContext context, Map style) {
        super(context, style);
    }
}
