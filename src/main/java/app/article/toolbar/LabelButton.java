/*
 * Toolbar item value for a text-only button. It holds a non-null text and an action type, and two
 * items are equal when both match.
 */
package app.article.toolbar;

import kotlin.jvm.internal.Intrinsics;

public final class LabelButton extends ToolbarItem {
    public final String text;
    public final ActionType type;

    public LabelButton(String text, ActionType type) {
        super();
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(type, "type");
        this.text = text;
        this.type = type;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LabelButton)) {
            return false;
        }
        LabelButton labelButton = (LabelButton) other;
        String otherText = labelButton.text;
        if (!Intrinsics.areEqual(this.text, otherText)) {
            return false;
        }
        return this.type == labelButton.type;
    }

    @Override
    public final int hashCode() {
        // Computes textHash * 31 + typeHash, which stays consistent with equals because it uses
        // the same two fields.
        int iHashCode = this.text.hashCode() * 31;
        return this.type.hashCode() + iHashCode;
    }

    @Override
    public final String toString() {
        // The string form starts with "Label" rather than the full class name.
        return "Label(text=" + this.text + ", type=" + this.type + ")";
    }
}
