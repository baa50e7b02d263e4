package units;

import android.util.TypedValue;
import android.view.View;

/** Density-independent pixels to pixels, with the display metrics of a view's resources. */
public final class DpUtils {
    private DpUtils() {
    }

    /** dp as whole pixels on the view's display, rounded to the nearest pixel. */
    public static int dpToPx(View view, int dp) {
        return toPx(view, (float) dp);
    }

    /** dp as whole pixels on the view's display, rounded to the nearest pixel. */
    public static int toPx(View view, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, view.getResources().getDisplayMetrics()));
    }
}
