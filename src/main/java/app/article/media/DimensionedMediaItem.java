/*
 * Abstract media item that also reports a width and a height. It rejects null data or a null type.
 */
package app.article.media;

import com.renmetix.androidcore.engine.media.mediaItems.MediaItem;
import com.renmetix.androidcore.engine.media.mediaItems.MediaItemType;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public abstract class DimensionedMediaItem extends MediaItem {

    public DimensionedMediaItem(Map map, MediaItemType mediaItemType) {
        super(map, mediaItemType);
        // These checks run only after the superclass constructor has already received both
        // arguments.
        Intrinsics.checkNotNullParameter(map, "data");
        Intrinsics.checkNotNullParameter(mediaItemType, "type");
    }

    public abstract int getWidth();

    public abstract int getHeight();
}
