package app.bitmaps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

/** Recolours an icon bitmap for the article page's icon scheme. */
public final class BitmapTint {
    private BitmapTint() {
    }

    /** The bitmap with every drawn pixel in color, keeping its alpha; without a color, the bitmap itself. */
    public static Bitmap tint(Bitmap bitmap, Integer color) {
        if (color == null) {
            return bitmap;
        }
        Bitmap tinted = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        new Canvas(tinted).drawBitmap(bitmap, 0f, 0f, paint);
        return tinted;
    }
}
