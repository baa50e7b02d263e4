package app.mediaviewer;

import Bb.l_2;

import com.renmetix.tzorg.R;

import java.util.Map;

import app.article.media.ImageItem;
import app.json3.JsonMaps;

import app.network.V_2;

public final class MediaPageItem {
    public final ImageItem mediaItem;
    public final boolean skipProxy;
    public final int layoutId;

    public MediaPageItem(ImageItem mediaItem, Map map) {
        l_2.g(mediaItem, "mediaItem");
        this.mediaItem = mediaItem;
        new V_2(Boolean.FALSE);
        Boolean bool;
        boolean skip;
        // skipProxy is false when the map is null, lacks the key, or yields null for it.
        if (map != null && (bool = (Boolean) JsonMaps.valueAtPath("skipProxy", map, true).d()) != null) {
            skip = bool.booleanValue();
        } else {
            skip = false;
        }
        this.skipProxy = skip;
        this.layoutId = R.layout.media_image_page;
    }
}
