package app.graphics

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

/**
 * A copy of the bitmap with every pixel drawn in the color, each keeping its own alpha (icons
 * tinted on the fly); the bitmap itself when there is no color.
 */
fun Bitmap.recolor(color: Int?): Bitmap {
    if (color == null) return this
    val recolored = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val paint = Paint().apply { colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN) }
    Canvas(recolored).drawBitmap(this, 0f, 0f, paint)
    return recolored
}
