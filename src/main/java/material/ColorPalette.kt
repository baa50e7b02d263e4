package material

import androidx.compose.material.Colors
import androidx.compose.material.TextFieldDefaults

/** The palette colours that Java callers read from Compose Material's [Colors], packed in a long (Color is a value class). */
object ColorPalette {
    /** The colour of an icon inside a text field, as Material draws it: onSurface at the icon opacity. */
    @JvmStatic
    fun iconColor(colors: Colors): Long = colors.onSurface.copy(alpha = TextFieldDefaults.IconOpacity).value.toLong()
}
