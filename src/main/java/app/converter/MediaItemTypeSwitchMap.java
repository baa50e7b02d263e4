/*
 * Builds a table indexed by MediaItemType ordinal in which only IMAGE holds 1 and every other
 * constant holds 0, so code can test for IMAGE by a nonzero entry.
 */
package app.converter;

import com.renmetix.androidcore.engine.media.mediaItems.MediaItemType;

public abstract class MediaItemTypeSwitchMap {
    public static final int[] $SwitchMap$com$renmetix$androidcore$engine$media$mediaItems$MediaItemType;

    static {
        int[] mapping = new int[MediaItemType.values().length];
        try {
            mapping[MediaItemType.IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$renmetix$androidcore$engine$media$mediaItems$MediaItemType = mapping;
    }
}
