@file:JvmName("ComposeTextStyles")

package app.style

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.TextStyle as ComposeTextStyle

/** The Compose text style of a view text style: its colour, size in sp and typeface. */
fun composeTextStyle(style: TextStyle): ComposeTextStyle = ComposeTextStyle(
    color = Color(style.color),
    fontSize = style.size.sp,
    fontFamily = style.typeface?.let { FontFamily(it) },
)
