package app.search2;

import app.gallery.GalleryMode;
import gallerytypes.GalleryModeCompanion;

/**
 * Ordinal lookup table for switches over {@link GalleryMode}.
 */
public abstract class ChannelTypeSwitchMap {
    public static final int[] $SwitchMap$app$gallery$GalleryMode;

    static {
        int[] is = new int[GalleryMode.values().length];
        try {
            GalleryModeCompanion companion = GalleryMode.companion;
            // Only GalleryMode ordinal 0 maps to 1. Every other mode stays 0.
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$gallery$GalleryMode = is;
    }
}
