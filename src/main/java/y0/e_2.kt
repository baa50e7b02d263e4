package y0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * Compose's ImageVector.Builder for the compiled icon code, which passes sizes as plain floats,
 * the tint as a packed colour and the default-argument mask (bit 5 tint colour, bit 6 blend
 * mode: the icons leave both at their defaults).
 */
class e_2(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Long,
    tintBlendMode: Int,
    autoMirror: Boolean,
    mask: Int
) {
    private val builder = ImageVector.Builder(
        name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight,
        tintColor = if (mask and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
        autoMirror = autoMirror
    )

    /** Builds the icon. */
    fun b(): ImageVector = builder.build()

    companion object {
        /** Adds a path of the given nodes, filled with a solid colour. */
        @JvmStatic
        fun a(builder: e_2, nodes: List<PathNode>, fill: s0.SolidColor) {
            builder.builder.addPath(nodes, fill = SolidColor(Color(fill.color.toULong())))
        }
    }
}
