@file:JvmName("IconSourceImages")

package app.style

import android.content.Context
import android.graphics.drawable.Drawable
import app.component.toLocalImage

/** The bundled icon's image (toLocalImage), under the name the cells, rows and toolbars read it by. */
val IconSource.image: LocalImageResource
    get() = toLocalImage()

/** The bundled icon as a drawable; an icon whose image is missing throws. */
fun IconSource.loadDrawable(context: Context): Drawable =
    checkNotNull(image.loadDrawable(context)) { "No image for icon $name" }

/**
 * The icon's checked form (a like button's filled heart): the image named as the icon with
 * "_checked"; null when the icon has none, and the toggles then keep the plain icon.
 */
fun IconSource.loadCheckedDrawable(context: Context): Drawable? =
    LocalImageResource(image.filename + "_checked", null).loadDrawable(context)
