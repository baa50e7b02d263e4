@file:JvmName("SyncUtils")

package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.icons.drawIcon
import app.style.IconSource

/** An action of a top bar (the widget configuration's save and search): the bundled icon, tinted. */
@Composable
fun ActionButton(icon: IconSource, contentDescription: String?, modifier: Modifier = Modifier, tint: Long = Color.Unspecified.value.toLong()) =
    drawIcon(icon, contentDescription, modifier, tint)
