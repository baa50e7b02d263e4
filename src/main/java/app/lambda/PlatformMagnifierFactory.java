/*
 * Creates Magnifier handles for a view in one of two modes chosen by kind. Kind 0 (LEGACY) reports
 * that zoom cannot be updated and wraps the magnifier in a MagnifierWrapper. Any other kind,
 * including MODERN (1), reports zoom support and uses a ZoomMagnifierWrapper.
 */
package app.lambda;

import android.view.View;
import android.widget.Magnifier;

import units.Density;

public final class PlatformMagnifierFactory implements MagnifierFactory {
    public static final PlatformMagnifierFactory LEGACY = new PlatformMagnifierFactory(0);
    public static final PlatformMagnifierFactory MODERN = new PlatformMagnifierFactory(1);
    public final int kind;

    public PlatformMagnifierFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean canUpdateZoom() {
        switch (kind) {
            case 0:
                return false;
            default:
                return true;
        }
    }

    @Override
    public final MagnifierHandle create(View view, Density density) {
        switch (kind) {
            case 0:
                Magnifier magnifier = new Magnifier(view);
                return new MagnifierWrapper(magnifier);
            default:
                Magnifier zoomMagnifier = new Magnifier(view);
                return new ZoomMagnifierWrapper(zoomMagnifier);
        }
    }
}
