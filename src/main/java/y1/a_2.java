package y1;

import androidx.core.graphics.ColorUtils;

/** androidx ColorUtils under its shrunk name. */
public final class a_2 {
    private a_2() {
    }

    /** The colour with its alpha replaced. */
    public static int e(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
