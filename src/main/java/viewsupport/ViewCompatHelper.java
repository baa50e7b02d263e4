package viewsupport;

import java.util.WeakHashMap;

/**
 * Per-view state kept beside androidx ViewCompat, keyed weakly by view.
 */
public final class ViewCompatHelper {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewCompatHelper() {
    }
}
