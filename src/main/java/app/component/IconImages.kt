package app.component

import app.style.IconSource
import app.style.LocalImageResource
import java.util.Locale

/** The bundled icon's image: the image file named as the constant, in lower case (IconSource.find). */
fun IconSource.toLocalImage(): LocalImageResource = LocalImageResource(name.lowercase(Locale.ROOT), null)
