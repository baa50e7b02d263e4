/*
 * Lookup from MediaItemType ordinal to a case number: IMAGE maps to 1, ADDIN_VIMEO to 2, GALLERY
 * to 3 and every other type to 0.
 */
package app.workers;

import com.renmetix.androidcore.engine.media.mediaItems.MediaItemType;

public abstract class GalleryTypeMap {
    public static final int[] $SwitchMap$com$renmetix$androidcore$engine$media$mediaItems$MediaItemType;

    static {
        int[] mapping = new int[MediaItemType.values().length];
        // A NoSuchFieldError for any constant is swallowed, so its slot keeps the default 0 and
        // the rest are still filled.
        try {
            mapping[MediaItemType.IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MediaItemType.ADDIN_VIMEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MediaItemType.GALLERY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$renmetix$androidcore$engine$media$mediaItems$MediaItemType = mapping;
    }
}
