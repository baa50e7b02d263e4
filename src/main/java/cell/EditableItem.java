package cell;

import Bb.l_2;

import app.search2.ChildContext;
import app.style.IconSource;
import app.style.StyleKey;

import java.util.Map;

/**
 * Social item that carries the EDIT and STOP icon sources.
 */
public final class EditableItem extends SocialItem {
    public final IconSource editType;
    public final int iconColor;
    public final IconSource stopType;

    public EditableItem(ChildContext childContext, Map map) {
        super(childContext, map);
        l_2.g(childContext, "context");
        this.editType = IconSource.EDIT;
        this.stopType = IconSource.STOP;
        // ICON_COLOR is read once here and kept for the item's lifetime.
        this.iconColor = getColorProperty(StyleKey.ICON_COLOR);
    }

    /** The subtitle's (date line's) lower-case flag, which the card binding hands to setFormattedText. */
    public final boolean isSubtitleEmphasized() {
        return isSubtitleCapitalized();
    }

    /** The divider below the toolbar, shown as the byline's separator is. */
    public final boolean isDividerEnabled() {
        return isSeparatorEnabled();
    }
}
