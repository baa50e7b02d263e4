@file:JvmName("IconsKt")

package app.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Material's Icon of a vector image for the compiled Java callers, which hold the tint as its
 * packed long; an unspecified tint (the default) keeps the content colour.
 */
@Composable
fun Icon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Long = Color.Unspecified.value.toLong(),
) {
    val color = Color(tint.toULong())
    if (color.isSpecified) {
        androidx.compose.material.Icon(imageVector, contentDescription, modifier, color)
    } else {
        androidx.compose.material.Icon(imageVector, contentDescription, modifier)
    }
}
