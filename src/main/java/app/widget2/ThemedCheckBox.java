/*
 * Extends y_2 with an optional tint built from three theme attributes. The four-colour
 * ColorStateList is computed on first use and cached in materialThemeTintList.
 * setUseMaterialThemeColors records the flag and hands either that list or null to b_2.c.
 * onAttachedToWindow calls it again with true when the flag is set and b_2.a returns null.
 */
package app.widget2;

import M5.n_2;

import N1.b_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.renmetix.tzorg.R;

import o.y_2;

public final class ThemedCheckBox extends y_2 {
    public ColorStateList materialThemeTintList;

    /**
     * Four state sets, matched by index with the colour array built below; ColorStateList uses the
     * first set that the view's current state matches.
     */
    public static final int[][] tintStates =
            new int[][]{{16842910, 16842912},
                            new int[]{16842910, -16842912},
                            new int[]{-16842910, 16842912},
                            new int[]{-16842910, -16842912}};

    public boolean useMaterialThemeColors;

    private ColorStateList getMaterialThemeColorsTintList() {
        // The list is built once and then reused, so theme changes after the first call do not
        // alter it.
        if (this.materialThemeTintList == null) {
            int[] colors = new int[4];
            int activated = n_2.s(this, R.attr.colorControlActivated);

            int onSurface = n_2.s(this, R.attr.colorOnSurface);
            int surface = n_2.s(this, R.attr.colorSurface);

            // Index 0 combines surface with the activated colour at weight 1.0, index 1 with
            // onSurface at 0.54, and indexes 2 and 3 with onSurface at 0.38.
            colors[0] = n_2.D(surface, 1.0f, activated);
            colors[1] = n_2.D(surface, 0.54f, onSurface);
            colors[2] = n_2.D(surface, 0.38f, onSurface);
            colors[3] = n_2.D(surface, 0.38f, onSurface);

            this.materialThemeTintList = new ColorStateList(tintStates, colors);
        }

        return this.materialThemeTintList;
    }

    // Applies the material tint on attach when it was requested and no tint is set yet.
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.useMaterialThemeColors && b_2.a(this) == null) {
            this.setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean value) {
        this.useMaterialThemeColors = value;

        if (value) {
            b_2.c(this, this.getMaterialThemeColorsTintList());
        } else {
            // false passes null instead of the cached list; the cache itself is kept for a later
            // call with true.
            b_2.c(this, null);
        }
    }

    public ThemedCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
