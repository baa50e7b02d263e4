package app.decoration;

import app.search2.ChildContext;
import app.style.StyleKey;
import app.work.CursorColumns;

import java.util.Map;

import kotlin.Lazy;

/**
 * Style of a list screen with a new-item button (MagazineListBinding): the grid style plus the
 * button's icon (the new-post image) and the icon's colour, which the binding tints it with.
 */
public abstract class Style extends GridLayoutBase {
    public final Lazy fabIcon;
    public final int fabIconColor;

    public Style(ChildContext context, Map map) {
        super(context, map);
        this.fabIcon = CursorColumns.lazy(EmptyStateIllustration.newPost);
        // The icon sits on the theme colour, as light text does.
        this.fabIconColor = getColorProperty(StyleKey.LIGHT_TEXT_COLOR);
    }
}
