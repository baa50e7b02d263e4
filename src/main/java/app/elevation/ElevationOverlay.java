/*
 * Tints surface colours to show elevation, reading the overlay switch and colours from the
 * context's theme attributes once, at construction. compositeOverlay returns any colour other than
 * the theme surface unchanged.
 */
package app.elevation;

import android.content.Context;
import android.graphics.Color;

import com.renmetix.tzorg.R;

import graphics.ColorUtils;
import shared.SharedHelpers;
import app.work.CursorColumns;

public final class ElevationOverlay {

    /**
     * Rounds to 5 and is used as the alpha of the accent layer.
     */
    public static final int ELEVATION_SCALE = (int) Math.round(5.1000000000000005);
    public final boolean enabled;
    public final int overlayColor;
    public final int accentColor;
    public final int surfaceColor;
    public final float density;

    public ElevationOverlay(Context context) {
        boolean enabled = CursorColumns.resolveBoolean(R.attr.elevationOverlayEnabled, context, false);
        int overlayColor = SharedHelpers.resolveColor(context, R.attr.elevationOverlayColor, 0);
        int accentColor = SharedHelpers.resolveColor(context, R.attr.elevationOverlayAccentColor, 0);
        int surfaceColor = SharedHelpers.resolveColor(context, R.attr.colorSurface, 0);
        float density = context.getResources().getDisplayMetrics().density;
        this.enabled = enabled;
        this.overlayColor = overlayColor;
        this.accentColor = accentColor;
        this.surfaceColor = surfaceColor;
        this.density = density;
    }

    public final int compositeOverlay(int color, float elevation) {
        float alpha = 0;
        // The colour's own alpha is ignored in the surface comparison and restored on the result,
        // so a translucent surface colour still gets the overlay.
        if (enabled && ColorUtils.setAlphaComponent(color, 255) == surfaceColor) {
            // overlay strength grows logarithmically with elevation, capped at 1
            if (!(density <= 0.0f) && !(elevation <= 0.0f)) {
                // For elevation 8 and density 2, log1p(4) is about 1.609; times 4.5 plus 2 gives
                // about 9.24, so alpha is about 0.092.
                alpha = Math.min(((((float) Math.log1p(elevation / density)) * 4.5f) + 2.0f) / 100.0f, 1.0f);
            }
            int originalAlpha = Color.alpha(color);
            int blend = SharedHelpers.blendColors(ColorUtils.setAlphaComponent(color, 255), alpha, overlayColor);
            // The accent layer is added only when the overlay alpha is above zero and an accent
            // colour is set.
            if (alpha > 0.0f) {
                if (accentColor != 0) {
                    blend = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(accentColor, ELEVATION_SCALE), blend);
                }
            }
            return ColorUtils.setAlphaComponent(blend, originalAlpha);
        }
        return color;
    }
}
