package display;

import android.view.View;

/** The display density of the screen that a view is shown on. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static float getDensity(View view) {
        return view.getResources().getDisplayMetrics().density;
    }
}
