/*
 * Holds a lookup that is filled the same way as MediaItemTypeMapping's first table, in the static
 * initializer. IMAGE maps to 1, FILE_ATTACHMENT maps to 2 and any other MediaItemType stays 0.
 */
package app.message.compose;

import com.renmetix.androidcore.engine.media.mediaItems.MediaItemType;

public abstract class MediaItemTypeSwitchMap {
    public static final int[] $SwitchMap$com$renmetix$androidcore$engine$media$mediaItems$MediaItemType;

    static {
        int[] mediaItemTypes = new int[MediaItemType.values().length];
        try {
            mediaItemTypes[MediaItemType.IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mediaItemTypes[MediaItemType.FILE_ATTACHMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$renmetix$androidcore$engine$media$mediaItems$MediaItemType = mediaItemTypes;
    }
}
