/*
 * An LruCache of bitmap drawables keyed by string, where both the capacity and each entry's size
 * are counted in kilobytes.
 */
package app.media4;

import android.graphics.drawable.BitmapDrawable;
import android.util.LruCache;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapCache extends LruCache<String, BitmapDrawable> {
    public BitmapCache(int cacheSize) {
        super(cacheSize);
    }

    /**
     * The division rounds down, so a 1000x1000 ARGB_8888 bitmap of 4,000,000 bytes counts as 3906.
     */
    @Override public int sizeOf(String str, BitmapDrawable bitmapDrawable) {
        Intrinsics.checkNotNullParameter(bitmapDrawable, "value");
        return bitmapDrawable.getBitmap().getByteCount() / 1024;
    }
}
