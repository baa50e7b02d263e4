/*
 * Lookup from MediaItemType ordinal to a small case number: IMAGE maps to 1, FILE_ATTACHMENT to 2
 * and every other type to 0.
 */
package app.workers;

import com.renmetix.androidcore.engine.media.mediaItems.MediaItemType;

public abstract class FileAttachmentTypeMap {
    public static final int[] $SwitchMap$com$renmetix$androidcore$engine$media$mediaItems$MediaItemType;

    static {
        int[] mapping = new int[MediaItemType.values().length];
        // Each entry is guarded, so an enum constant missing at run time leaves its slot at 0
        // instead of failing class setup.
        try {
            mapping[MediaItemType.IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MediaItemType.FILE_ATTACHMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$renmetix$androidcore$engine$media$mediaItems$MediaItemType = mapping;
    }
}
