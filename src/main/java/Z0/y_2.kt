package Z0

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import T0.F_2

/**
 * Compose's TextFieldValue for Java callers, which can't call its constructor and copy (TextRange
 * is a value class). A selection is packed as start in the high and end in the low 32 bits. The
 * mask tells which arguments are left at their defaults: 1 the text, 2 the selection, 4 the
 * composition.
 */
object y_2 {
    private fun range(packed: Long): TextRange = TextRange((packed shr 32).toInt(), packed.toInt())

    /** A new value of the given text, with the selection at its start and no composition. */
    @JvmStatic fun create(mask: Int, selection: Long, text: String): TextFieldValue =
        TextFieldValue(
            if (mask and 1 != 0) "" else text,
            if (mask and 2 != 0) TextRange.Zero else range(selection),
            null,
        )

    /** A copy of value with the given text and selection; the composition is kept unless mask holds 4. */
    @JvmStatic fun a(value: TextFieldValue, text: AnnotatedString, selection: Long, mask: Int): TextFieldValue =
        value.copy(
            if (mask and 1 != 0) value.annotatedString else text,
            if (mask and 2 != 0) value.selection else range(selection),
            if (mask and 4 != 0) value.composition else null,
        )

    /** The selection of value, packed (TextFieldValue.selection, which Java can't call). */
    @JvmStatic fun selection(value: TextFieldValue): Long = F_2.unbox(value.selection)
}
