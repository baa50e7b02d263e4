package app.graphics;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableKt;

/** Drawable helpers of androidx.core (DrawableKt), under the name that the code calls. */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    /**
     * The drawable drawn into a bitmap. Bits 0, 1 and 2 of the mask leave the width, the height and
     * the config at their defaults: the drawable's own size, and ARGB_8888.
     */
    public static Bitmap toBitmap(Drawable drawable, int width, int height, int mask) {
        return DrawableKt.toBitmap(drawable,
                (mask & 1) != 0 ? drawable.getIntrinsicWidth() : width,
                (mask & 2) != 0 ? drawable.getIntrinsicHeight() : height,
                (mask & 4) != 0 ? null : Bitmap.Config.ARGB_8888);
    }
}
