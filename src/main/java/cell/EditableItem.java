package cell;

import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(childContext, "context");
        this.editType = IconSource.EDIT;
        this.stopType = IconSource.STOP;
        // ICON_COLOR is read once here and kept for the item's lifetime.
        this.iconColor = getColorProperty(StyleKey.ICON_COLOR);
        this.thumbnailIcon = this.editType;
    }

    /** The edit button's icon, under the name the reporter post binding reads. */
    public final IconSource thumbnailIcon;

    /** The gallery badge's icon, beside the count of further images. */
    public final IconSource cardIcon = IconSource.GALLERY;

    /** The subtitle's lower-case flag (ViewUtils.setFormattedText's second case flag). */
    public final boolean isSubtitleEmphasized() {
        return isSubtitleCapitalized();
    }

    /** The footer line is the article's title: its case flags and style are the title's. */
    public final boolean isFooterUppercase() {
        return isUpperCaseTitle();
    }

    public final boolean isFooterEmphasized() {
        return isLowerCaseTitle();
    }

    public final app.style.TextStyle getFooterStyle() {
        return getTitleTextStyle();
    }

    /** The divider above the toolbar, drawn in the separator colour, shows as the style's separator does. */
    public final boolean isDividerEnabled() {
        return isSeparatorEnabled();
    }
}
