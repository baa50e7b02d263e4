/*
 * Toolbar item value for an on/off icon button, identified by its icon source and action type.
 */
package app.article.toolbar;

import app.style.IconSource;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleButton2 extends ToolbarItem {
    public final IconSource icon;
    public final ActionType type;

    public ToggleButton2(IconSource icon, ActionType type) {
        super();
        Intrinsics.checkNotNullParameter(type, "type");
        this.icon = icon;
        this.type = type;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToggleButton2)) {
            return false;
        }
        ToggleButton2 toggleButton = (ToggleButton2) other;
        IconSource otherIcon = toggleButton.icon;
        // Icons are compared by reference rather than with equals.
        if (this.icon != otherIcon) {
            return false;
        }
        return this.type == toggleButton.type;
    }

    @Override
    public final int hashCode() {
        // Computes iconHash * 31 + typeHash.
        int iHashCode = this.icon.hashCode() * 31;
        return this.type.hashCode() + iHashCode;
    }

    @Override
    public final String toString() {
        return "Toggle(icon=" + this.icon + ", type=" + this.type + ")";
    }
}
