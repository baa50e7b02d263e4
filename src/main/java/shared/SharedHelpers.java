package shared;

import android.content.Context;

import com.google.android.material.color.MaterialColors;

/** Shared helpers under one name; only the colour helpers are written here so far. */
public final class SharedHelpers {
    private SharedHelpers() {
    }

    /** The theme's colour for attr, or defaultColor when the theme has none. */
    public static int resolveColor(Context context, int attr, int defaultColor) {
        return MaterialColors.getColor(context, attr, defaultColor);
    }

    /** overlay drawn over base at the given alpha (0 to 1). */
    public static int blendColors(int base, float alpha, int overlay) {
        return MaterialColors.layer(base, overlay, alpha);
    }
}
