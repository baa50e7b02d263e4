package graphics;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableKt;

/** core-ktx's Drawable.toBitmap under the name the recovered code calls it by. */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    /**
     * The drawable as a bitmap of width by height; each set bit of defaults leaves that argument at
     * core-ktx's default: 1 the width and 2 the height (the intrinsic size), 4 the config.
     */
    public static Bitmap toBitmap(Drawable drawable, int width, int height, int defaults) {
        return DrawableKt.toBitmap(drawable,
                (defaults & 1) != 0 ? drawable.getIntrinsicWidth() : width,
                (defaults & 2) != 0 ? drawable.getIntrinsicHeight() : height,
                null);
    }
}
