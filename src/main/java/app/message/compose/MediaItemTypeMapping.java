/*
 * Builds a lookup from MediaItemType ordinals to small case numbers once, at class load. IMAGE
 * maps to 1, FILE_ATTACHMENT maps to 2 and every other type stays 0.
 */
package app.message.compose;

import com.renmetix.androidcore.engine.media.mediaItems.MediaItemType;

public abstract class MediaItemTypeMapping {
    public static final int[] $SwitchMap$com$renmetix$androidcore$engine$media$mediaItems$MediaItemType;

    static {
        // The array is sized from values() at run time. Each store sits in its own try, so a
        // constant that is missing at run time leaves only its own slot at 0.
        int[] mediaItemTypes = new int[MediaItemType.values().length];
        try {
            mediaItemTypes[MediaItemType.IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mediaItemTypes[MediaItemType.FILE_ATTACHMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$renmetix$androidcore$engine$media$mediaItems$MediaItemType = mediaItemTypes;
        // Ordinals 0, 1 and 3 of WorkInfo.State (ENQUEUED, RUNNING, FAILED) map to 1, 2 and 3.
        // Ordinal 2 and any later ones stay 0.
        int[] enumMapping = new int[androidx.work.WorkInfo.State.values().length];
        try {
            enumMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            enumMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            enumMapping[3] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
