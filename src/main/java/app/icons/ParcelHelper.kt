/*
 * Draws a bundled icon in Compose, tinted or not. Every public function here passes its arguments
 * unchanged to drawIcon, which loads the icon's drawable and draws it with Material's Icon. The
 * JvmName lets Java call these as static methods of ParcelHelper.
 */
@file:JvmName("ParcelHelper")

package app.icons

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.drawable.toBitmap
import app.style.IconSource
import app.style.loadDrawable

/**
 * An icon of the bundled set, as the screens draw it: the icon's image, tinted with the packed
 * colour [tint]; an unspecified tint (the default) keeps the content colour.
 */
@Composable
fun drawIcon(
    icon: IconSource,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Long = Color.Unspecified.value.toLong(),
) {
    val context = LocalContext.current
    // Keyed on icon, so the drawable is loaded and copied into a bitmap only when the icon
    // changes, not on every recomposition.
    val painter = remember(icon) { BitmapPainter(icon.loadDrawable(context).toBitmap().asImageBitmap()) }
    // The tint's bits are turned back into a Color. The default, Color.Unspecified.value.toLong(),
    // comes back as Unspecified.
    val color = Color(tint.toULong())
    if (color.isSpecified) {
        // Painter is Material's type, so these calls go to Material's Icon and not to this file's
        // Icon(IconSource, ...).
        Icon(painter, contentDescription, modifier, color)
    } else {
        Icon(painter, contentDescription, modifier)
    }
}

/** [drawIcon] under the names that the screens call it by. */
@Composable
fun ActionIcon(icon: IconSource, contentDescription: String?, modifier: Modifier = Modifier, tint: Long = Color.Unspecified.value.toLong()) =
    drawIcon(icon, contentDescription, modifier, tint)

@Composable
fun iconButton(icon: IconSource, contentDescription: String?, modifier: Modifier = Modifier, tint: Long = Color.Unspecified.value.toLong()) =
    drawIcon(icon, contentDescription, modifier, tint)

@Composable
fun icon(icon: IconSource, contentDescription: String?, modifier: Modifier = Modifier, tint: Long = Color.Unspecified.value.toLong()) =
    drawIcon(icon, contentDescription, modifier, tint)

/**
 * Shares its name with Material's Icon; calls are told apart by the first argument's type,
 * IconSource here.
 */
@Composable
fun Icon(icon: IconSource, contentDescription: String?, modifier: Modifier = Modifier, tint: Long = Color.Unspecified.value.toLong()) =
    drawIcon(icon, contentDescription, modifier, tint)

@Composable
fun showIcon(icon: IconSource, contentDescription: String?, modifier: Modifier = Modifier, tint: Long = Color.Unspecified.value.toLong()) =
    drawIcon(icon, contentDescription, modifier, tint)
