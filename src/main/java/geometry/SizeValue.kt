package geometry

import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * A size packed in a long as Compose packs a Size (width float bits high, height low), as an
 * object for state; and the width and height of a draw scope, which Java can't read as a Size.
 */
class SizeValue(@JvmField val packedValue: Long) {
    companion object {
        @JvmStatic
        fun widthOf(scope: DrawScope): Float = scope.size.width

        @JvmStatic
        fun heightOf(scope: DrawScope): Float = scope.size.height
    }
}
