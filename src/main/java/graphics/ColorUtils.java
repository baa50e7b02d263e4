package graphics;

import android.view.View;

/** Colour helpers of the views and bindings. */
public final class ColorUtils {
    private ColorUtils() {
    }

    public static int setAlphaComponent(int color, int alpha) {
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, alpha);
    }

    /** The foreground drawn over the background. */
    public static int compositeColors(int foreground, int background) {
        return androidx.core.graphics.ColorUtils.compositeColors(foreground, background);
    }

    /** Binding adapter: the view's background colour. */
    public static void setBackgroundColor(int color, View view) {
        view.setBackgroundColor(color);
    }
}
