package P

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

/** Material's secondary variant colour under its shrunk getter name (as F_2.f reads it for Java). */
fun Colors.f(): Color = secondaryVariant
