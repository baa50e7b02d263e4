package icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.icons.drawIcon
import app.style.IconSource

/** A bundled icon tinted with [tint] (the content colour when unspecified), as the message rows draw it. */
@Composable
fun StyledIcon(icon: IconSource, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    drawIcon(icon, contentDescription, modifier, tint.value.toLong())

/** A file attachment's type icon, in the content colour; a null modifier is the plain one. */
@Composable
fun AttachmentIcon(icon: IconSource, contentDescription: String?, modifier: Modifier? = Modifier) =
    drawIcon(icon, contentDescription, modifier ?: Modifier)
