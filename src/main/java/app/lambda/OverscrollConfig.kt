package app.lambda

import androidx.compose.ui.graphics.Color

// The default configuration of the overscroll effect
class OverscrollConfig {
    // The default glow color for the overscroll effect
    val glowColor = Color(0xFF666666)

    /**
     * The default amount of padding used during the glow effect.
     */
    val drawPadding = androidx.compose.foundation.layout.PaddingValues()

    /**
     * Compares two OverscrollConfig instances for equality.
     * Two OverscrollConfig instances are considered equal when their
     * glow colors and draw paddings are equal.
     */
    override fun equals(other: Any?): Boolean {
        // Check for identity
        if (this === other) return true

        // Check the class
        if (javaClass != other?.javaClass) return false

        // Safe after the class check above; it only enables the property reads.
        other as OverscrollConfig

        // Compare individual properties
        if (glowColor != other.glowColor) return false
        // Equality rests on these two properties alone, and hashCode below uses the same pair.
        if (drawPadding != other.drawPadding) return false
        return true
    }

    /**
     * Computes the hash code for this OverscrollConfig instance.
     *
     * The hash code is computed based on the individual hash codes of the properties.
     *
     */
    override fun hashCode(): Int {
        // Built from the same properties as equals, so equal instances always share a hash code.
        var result = glowColor.hashCode()
        result = 31 * result + drawPadding.hashCode()
        return result
    }

    /**
     * Returns a string representation of this OverscrollConfig instance.
     *
     * @return A string containing the properties of this instance.
     */
    override fun toString(): String {
        return "OverscrollConfiguration(" +
            "glowColor=$glowColor, " +
            "drawPadding=$drawPadding)"
    }
}
