package app.search2;

import app.gallery.LayoutType;

/**
 * Ordinal lookup table for switches over {@link LayoutType}.
 */
public abstract class ChannelTypeSwitchMap {
    public static final int[] $SwitchMap$app$gallery$GalleryMode;

    static {
        int[] is = new int[LayoutType.values().length];
        try {
            LayoutType.Companion companion = LayoutType.Companion;
            // Only LayoutType ordinal 0 maps to 1. Every other mode stays 0.
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$gallery$GalleryMode = is;
    }
}
