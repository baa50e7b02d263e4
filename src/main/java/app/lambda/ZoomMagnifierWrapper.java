/*
 * Shows a platform Magnifier centred on a source offset, and also at an explicit magnifier
 * position when a check on that position passes.
 */
package app.lambda;

import android.widget.Magnifier;

import geometry.Offset;

public final class ZoomMagnifierWrapper extends MagnifierWrapper {
    @Override
    public final void show(long sourceCenterLegacy, long magnifierCenterLegacy) {
        if (!Float.isNaN((float) Double.NaN)) {
            this.magnifier.setZoom((float) Double.NaN);
        }
        // When the check passes, it passes both centres' coordinates. Otherwise it passes only the
        // source centre.
        if (com.bumptech.glide.e_2.x(magnifierCenterLegacy)) {
            this.magnifier.show(Offset.getX(sourceCenterLegacy), Offset.getY(sourceCenterLegacy), Offset.getX(magnifierCenterLegacy), Offset.getY(magnifierCenterLegacy));
        } else {
            this.magnifier.show(Offset.getX(sourceCenterLegacy), Offset.getY(sourceCenterLegacy));
        }
    }

    public ZoomMagnifierWrapper(Magnifier magnifier) {
        super(magnifier);
    }
}
