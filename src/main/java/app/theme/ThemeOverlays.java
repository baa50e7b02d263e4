package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.renmetix.tzorg.R;

import app.ui.ThemeWrapper;

/**
 * Wraps a context in the theme overlay named by the materialThemeOverlay attribute.
 */
public abstract class ThemeOverlays {

    /**
     * Index 0 is the platform theme attribute and index 1 the app's own; the order matters because
     * getResourceId(0/1) below reads them by position.
     */
    public static final int[] THEME_ATTRS = {android.R.attr.theme, R.attr.theme};
    public static final int[] OVERLAY_ATTRS = {R.attr.materialThemeOverlay};

    /**
     * Returns the context wrapped in the overlay from {@link #OVERLAY_ATTRS}, with the theme from
     * {@link #THEME_ATTRS} applied on top, or the context itself if there is nothing to wrap.
     *
     * @param context    A Themed Context.
     * @param attributes Attributes to be used, also for the theme lookup.
     */
    public static Context wrapWithOverlay(Context context, AttributeSet attributes, int style, int theme) {
        // Resolved with the style and theme defaults, so an overlay set in a style is found even
        // when the layout does not name it; 0 means none.
        final TypedArray array = context.obtainStyledAttributes(attributes, OVERLAY_ATTRS, style, theme);
        final int overlay = array.getResourceId(0, 0);
        array.recycle();

        // Just return the Context as is if we have nothing to wrap.
        final boolean themed = context instanceof ThemeWrapper && ((ThemeWrapper) context).themeResId == overlay;
        if (overlay == 0 || themed) {
            return context;
        }

        final ThemeWrapper wrapper = new ThemeWrapper(context, overlay);

        // Read without style defaults, so only attributes set directly in the AttributeSet count
        // here.
        final TypedArray on = context.obtainStyledAttributes(attributes, THEME_ATTRS);
        final int themeId = on.getResourceId(0, 0);
        final int def = on.getResourceId(1, 0);
        on.recycle();

        // The platform theme wins when both are set; the app theme is used only if the platform
        // one is 0.
        final int apply = themeId != 0 ? themeId : def;
        if (apply != 0) {
            // force=true lets this theme override values the overlay already set.
            wrapper.getTheme().applyStyle(apply, true);
        }

        return wrapper;
    }
}
