/*
 * Toolbar item value describing an icon button with an optional text and a required action type,
 * compared and hashed by all three fields.
 */
package app.article.toolbar;

import app.style.LocalImageResource;

import kotlin.jvm.internal.Intrinsics;

public final class IconButton extends ToolbarItem {
    public final LocalImageResource icon;
    public final String text;
    public final ActionType type;

    public IconButton(LocalImageResource imageResource, String str, ActionType type) {
        super();
        Intrinsics.checkNotNullParameter(type, "type");
        this.icon = imageResource;
        this.text = str;
        this.type = type;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IconButton)) {
            return false;
        }
        IconButton iconButton = (IconButton) other;
        LocalImageResource otherIcon = iconButton.icon;
        // The icon and text use equality that handles null, while the type is compared by
        // reference, which suits its enum constants.
        if (!Intrinsics.areEqual(this.icon, otherIcon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, iconButton.text)) {
            return false;
        }
        return this.type == iconButton.type;
    }

    @Override
    public final int hashCode() {
        // Computes (iconHash * 31 + textHash) * 31 + typeHash, using 0 for a null text, so equal
        // items always hash alike.
        int iHashCode = this.icon.hashCode() * 31;
        String str = this.text;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        return this.type.hashCode() + iHashCode2;
    }

    @Override
    public final String toString() {
        // Prints all three fields in the form IconButton(icon=..., text=..., type=...).
        return "IconButton(icon=" + this.icon + ", text=" + this.text + ", type=" + this.type + ")";
    }
}
