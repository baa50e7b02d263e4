@file:JvmName("GlanceValues")

package app.widgetui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import androidx.glance.unit.Dimension

/*
 * Glance value classes (TextUnit, FontWeight, TextAlign, Dp) that the widget rows, written in
 * Java, can't construct themselves.
 */

/**
 * Text style for the widget rows. [fontSize] is the packed sp value that TextUnitKt.getSp
 * returns; [fontWeight] (400, 500, 700) and [textAlign] (TextAlign's 1..5) are left at Glance's
 * defaults when 0.
 */
fun textStyle(color: ColorProvider, fontSize: Long, fontWeight: Int, textAlign: Int): TextStyle {
    val weight = when (fontWeight) {
        0 -> null
        400 -> FontWeight.Normal
        500 -> FontWeight.Medium
        else -> FontWeight.Bold
    }
    val align = when (textAlign) {
        1 -> TextAlign.Left
        2 -> TextAlign.Right
        3 -> TextAlign.Center
        4 -> TextAlign.Start
        5 -> TextAlign.End
        else -> null
    }
    return TextStyle(color = color, fontSize = Float.fromBits(fontSize.toInt()).sp, fontWeight = weight, textAlign = align)
}

/**
 * Padding in dp on each side; a side whose bit (1 start, 2 top, 4 end, 8 bottom) is set in
 * [defaults] keeps Glance's default of 0 dp.
 */
fun paddingCustom(modifier: GlanceModifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): GlanceModifier =
    modifier.padding(
        start = if (defaults and 1 != 0) 0.dp else start.dp,
        top = if (defaults and 2 != 0) 0.dp else top.dp,
        end = if (defaults and 4 != 0) 0.dp else end.dp,
        bottom = if (defaults and 8 != 0) 0.dp else bottom.dp,
    )

/** A fixed size in dp, as WidthModifier and HeightModifier take it. */
fun dpDimension(dp: Float): Dimension = Dimension.Dp(dp.dp)

/**
 * DpSize's packed value (width's float bits above the height's), as LocalSize holds it. It takes
 * the boxed DpSize that Java reads from LocalSize (a DpSize parameter would get a mangled name).
 */
fun packedSize(boxed: Any): Long {
    val size = boxed as DpSize
    return (size.width.value.toRawBits().toLong() shl 32) or (size.height.value.toRawBits().toLong() and 0xFFFFFFFFL)
}

/**
 * Glance's Column, with its alignments as the ints that the Java rows pass: 0 the top or the
 * start, 1 the centre, 2 the bottom or the end.
 */
@Composable
fun column(modifier: GlanceModifier, verticalAlignment: Int, horizontalAlignment: Int, content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier,
        when (verticalAlignment) {
            1 -> Alignment.CenterVertically
            2 -> Alignment.Bottom
            else -> Alignment.Top
        },
        when (horizontalAlignment) {
            1 -> Alignment.CenterHorizontally
            2 -> Alignment.End
            else -> Alignment.Start
        },
        content
    )
}

/**
 * Glance's Row, with its vertical alignment as the int that the Java rows pass: 0 the top, 1 the
 * centre, 2 the bottom.
 */
@Composable
fun row(modifier: GlanceModifier, verticalAlignment: Int, content: @Composable RowScope.() -> Unit) {
    Row(
        modifier,
        verticalAlignment = when (verticalAlignment) {
            1 -> Alignment.CenterVertically
            2 -> Alignment.Bottom
            else -> Alignment.Top
        },
        content = content
    )
}

/**
 * Glance's Image, which Java can't call by name (its content scale is a value class): the scale as
 * Glance's int, 0 Crop, 1 Fit (the default) and 2 FillBounds.
 */
@Composable
fun image(provider: ImageProvider, contentDescription: String?, modifier: GlanceModifier = GlanceModifier, contentScale: Int = 1, colorFilter: ColorFilter? = null) {
    val scale = when (contentScale) {
        0 -> ContentScale.Crop
        2 -> ContentScale.FillBounds
        else -> ContentScale.Fit
    }
    Image(provider, contentDescription, modifier, scale, colorFilter)
}
