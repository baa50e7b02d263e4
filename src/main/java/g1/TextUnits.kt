package g1

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/**
 * Compose's TextUnit for Java callers, which hold it packed in a long: the unit type in bits 32 to
 * 39 (1 sp, 2 em, 0 unspecified), the float value's bits in the low 32 bits.
 */
object TextUnits {
    @JvmStatic fun box(packed: Long): Any {
        val value = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
        return when (packed and 0xFF00000000L) {
            0x100000000L -> TextUnit(value, TextUnitType.Sp)
            0x200000000L -> TextUnit(value, TextUnitType.Em)
            else -> TextUnit.Unspecified
        }
    }
}
