@file:JvmName("ColorPainters")

package drawable.painter

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter

/** Compose's ColorPainter of an ARGB colour, for Java callers (its constructor takes a Color). */
fun colorPainter(argb: Int): Painter = ColorPainter(Color(argb))
