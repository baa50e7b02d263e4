package painter

import androidx.compose.ui.geometry.Size

/**
 * Compose's Painter, for painters that give their intrinsic size packed in a long as Compose
 * packs a Size (width bits high, height bits low).
 */
abstract class Painter : androidx.compose.ui.graphics.painter.Painter() {
    abstract fun getIntrinsicSize(): Long

    override val intrinsicSize: Size
        get() {
            val packed = getIntrinsicSize()
            return Size(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
        }
}
