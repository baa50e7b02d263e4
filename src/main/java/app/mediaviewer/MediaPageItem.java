/*
 * One page of the media viewer: an ImageItem, a skipProxy flag read from an optional options map,
 * and the layout the page is shown with.
 */
package app.mediaviewer;

import kotlin.jvm.internal.Intrinsics;

import com.renmetix.tzorg.R;

import java.util.Map;

import app.article.media.ImageItem;
import app.json3.JsonMaps;

import androidx.lifecycle.MutableLiveData;
import app.network.MutableObservableValue;

public final class MediaPageItem {
    public final ImageItem mediaItem;
    public final boolean skipProxy;
    public final int layoutId;

    public MediaPageItem(ImageItem mediaItem, Map map) {
        Intrinsics.checkNotNullParameter(mediaItem, "mediaItem");
        this.mediaItem = mediaItem;
        new MutableObservableValue(Boolean.FALSE);
        Boolean bool;
        boolean skip;
        // skipProxy is true only when map is non-null and the lookup for skipProxy yields Boolean
        // true. A null map or a missing value gives false.
        if (map != null && (bool = (Boolean) JsonMaps.valueAtPath("skipProxy", map, true).d()) != null) {
            skip = bool.booleanValue();
        } else {
            skip = false;
        }
        this.skipProxy = skip;
        // Every page uses the same layout, whatever the image.
        this.layoutId = R.layout.media_image_page;
    }
}
