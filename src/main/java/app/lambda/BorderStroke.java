/*
 * Holds a stroke width and a solid brush in final fields. Equality compares widths with
 * DpUtil.dpEquals and brushes with equals, and toString formats the width through
 * DpUtil.dpToString.
 */
package app.lambda;

import graphics.SolidBrush;
import units.DpUtil;

public final class BorderStroke {
    public final float width;
    public final SolidBrush brush;

    public BorderStroke(float width, SolidBrush brush) {
        this.width = width;
        this.brush = brush;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BorderStroke)) {
            return false;
        }
        BorderStroke borderStroke = (BorderStroke) obj;
        return DpUtil.dpEquals(this.width, borderStroke.width) && this.brush.equals(borderStroke.brush);
    }

    @Override
    public final int hashCode() {
        // Adds the brush hash to 31 times the width's float hash.
        return this.brush.hashCode() + (Float.hashCode(this.width) * 31);
    }

    @Override
    public final String toString() {
        return "BorderStroke(width=" + DpUtil.dpToString(this.width) + ", brush=" + this.brush + ")";
    }
}
