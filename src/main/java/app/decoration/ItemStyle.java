package app.decoration;

import app.search2.ChildContext;

import java.util.Map;

/** Style of a channel's article list (the list view models' getStyle, the cells' renderer style). */
public class ItemStyle extends Style {
    public ItemStyle(ChildContext context, Map map) {
        super(context, map);
    }
}
