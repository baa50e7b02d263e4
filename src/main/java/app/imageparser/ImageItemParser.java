package app.imageparser;

import java.util.Map;

import app.article.media.ImageItem;
import app.json3.JsonMaps;
import app.media3.MediaHelpers;

import com.renmetix.androidcore.engine.media.mediaItems.MediaItemType;

/** Reads one image entry of an article's media JSON. */
public final class ImageItemParser {
    private ImageItemParser() {
    }

    /**
     * The image with its URL, as extractMediaUrl gives it for the article, and its pixel size "w" by
     * "h" (truncated toward zero). An entry without a URL or without both sizes gives null and is
     * dropped by the caller.
     */
    public static ImageItem parse(Map data, MediaItemType type, Long articleId) {
        String url = MediaHelpers.extractMediaUrl(data, articleId);
        Double width = JsonMaps.valueAtPath("w", data, true).asDouble();
        Double height = JsonMaps.valueAtPath("h", data, true).asDouble();
        if (url == null || width == null || height == null) {
            return null;
        }
        return new ImageItem(url, (int) width.doubleValue(), (int) height.doubleValue(), data, type);
    }
}
