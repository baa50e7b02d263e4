/*
 * Pairs a list position with a content item and compares by both fields, so two mixins at one
 * position with different items are distinct.
 */
package app.magazine;

import kotlin.jvm.internal.Intrinsics;
import app.gallery.ContentItem;

public final class PositionedValue {
    public final int position;
    public final ContentItem value;

    public PositionedValue(int i4, ContentItem contentItem) {
        this.position = i4;
        this.value = contentItem;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        boolean equals = obj instanceof PositionedValue;
        if (!equals) {
            return false;
        }
        PositionedValue positionedValue = (PositionedValue) obj;
        return this.position == positionedValue.position && Intrinsics.areEqual(this.value, positionedValue.value);
    }

    @Override
    public final int hashCode() {
        // A null value adds 0, so position 3 with a null value hashes to 93.
        int i4 = this.position * 31;
        ContentItem contentItem = this.value;
        return i4 + (contentItem == null ? 0 : contentItem.hashCode());
    }

    @Override
    public final String toString() {
        // The text is labelled Mixin, the name the paging code uses for these values.
        return "Mixin(position=" + this.position + ", value=" + this.value + ")";
    }
}
