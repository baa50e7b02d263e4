/*
 * Describes one video as a media item that keeps a display size taken from its metadata and
 * renders it as a sized markup block. The constructor reads width and height once from "w"/"h",
 * falling back to "cover.w"/"cover.h". getUrl returns the cover thumbnail, tagged with the article
 * id when the item is not local. buildElement turns the stored size into an aspect box around a
 * video element. resolveUrl and resolveUrlAsync both render that block, and only resolveUrl marks
 * it "featured".
 */
package app.article.media;

import app.search2.LorvaTo;

import android.net.Uri;

import app.config.AppUtils;

import app.json3.JsonMaps;

import com.renmetix.androidcore.engine.media.mediaItems.MediaItemType;

import java.util.Map;

import markup.ElementType;
import markup.MarkupElement;

import kotlin.collections.MapsKt;

public class VideoMediaItem2 extends DimensionedMediaItem {

  public final String videoUrl;
  public final int width;
  public final int height;
  public final Long artId;

  public VideoMediaItem2(String videoUrl, Map<String, Object> meta, MediaItemType type, Long artId) {
    super(meta, type);
    this.videoUrl = videoUrl;
    this.artId = artId;
    // Each dimension tries the top-level key before the nested cover key, and the double is
    // truncated toward zero, so 640.9 becomes 640.
    Double dWidth = JsonMaps.valueAtPath("w", meta, true).valueAs(Double.class, true);
    Integer iWidth = dWidth != null ? (int) (double) dWidth : null;
    if (iWidth == null) {
      dWidth = JsonMaps.valueAtPath("cover.w", meta, true).valueAs(Double.class, true);
      iWidth = dWidth != null ? (int) (double) dWidth : null;
    }
    Double dHeight = JsonMaps.valueAtPath("h", meta, true).valueAs(Double.class, true);
    Integer iHeight = dHeight != null ? (int) (double) dHeight : null;
    if (iHeight == null) {
      dHeight = JsonMaps.valueAtPath("cover.h", meta, true).valueAs(Double.class, true);
      iHeight = dHeight != null ? (int) (double) dHeight : null;
    }
    // fall back to 1280x720 unless both dimensions are known
    if (iWidth == null || iHeight == null) {
      // Both fallback values replace the read ones together, so w=640 with no height anywhere ends
      // up as 1280x720 and the 640 is dropped.
      iWidth = 1280;
      iHeight = 720;
    }
    width = iWidth;
    height = iHeight;
  }

  @Override
  public final String getUrl() {
    Map<String, Object> meta = data;
    // "cover" is read first as a plain string URL; only when that yields null is a "url" field
    // under "cover" tried.
    String thumbUrl = JsonMaps.valueAtPath("cover", meta, true).valueAs(String.class, true);
    if (thumbUrl == null) {
      thumbUrl = JsonMaps.valueAtPath("cover.url", meta, true).valueAs(String.class, true);
    }
    // Local items and a missing cover pass through unchanged; String.valueOf turns a null artId
    // into the text "null" in the query.
    if (thumbUrl != null && !isLocal()) {
      Uri.Builder builder = Uri.parse(thumbUrl).buildUpon();
      builder.appendQueryParameter("o4c_art", String.valueOf(artId));
      thumbUrl = String.valueOf(builder != null ? builder.build() : null);
    }
    return thumbUrl;
  }

  @Override
  public final int getWidth() {
    return width;
  }

  @Override
  public final int getHeight() {
    return height;
  }

  public MarkupElement buildElement(LorvaTo articleContext) {

    // Height over width, e.g. 720/1280 = 0.5625, which becomes "padding-top: 56%" after
    // roundToInt(56.25).
    double aspectRatio = (double) height / width;

    MarkupElement threeSquareElement = new MarkupElement(ElementType.DIV, MapsKt.linkedMapOf(
        new kotlin.Pair("style", "padding-top: " + kotlin.math.MathKt.roundToInt(aspectRatio * 100) + "%")), null, 4);
    MarkupElement placeHolder = new MarkupElement(ElementType.DIV, MapsKt.linkedMapOf(
            new kotlin.Pair("class", "placeholder")), null, 4);

    // The padding box is added before the video so the placeholder's height follows the aspect
    // ratio.
    placeHolder.addChild(threeSquareElement);

    // The source goes through AppUtils.rewriteLink with the article context rather than being used
    // as stored.
    placeHolder.addChild(new MarkupElement(ElementType.VIDEO, MapsKt.linkedMapOf(
        new kotlin.Pair("src", AppUtils.rewriteLink(videoUrl, articleContext)),
        new kotlin.Pair("controls", null),
        new kotlin.Pair("controlsList", "nodownload"),
        new kotlin.Pair("class", "html video")
    ), null, 4));

    MarkupElement wrap = new MarkupElement(ElementType.DIV, MapsKt.linkedMapOf(
            new kotlin.Pair("class", "mediaItem video")), null, 4);
    wrap.addChild(placeHolder);

    return wrap;
  }

  @Override
  public final Object resolveUrl(LorvaTo articleContext) {
    MarkupElement element = buildElement(articleContext);
    // The class is added to the outer "mediaItem video" wrapper, the element buildElement returns.
    element.addClass("featured");
    return element.render();
  }

  @Override
  public Object resolveUrlAsync(LorvaTo articleContext, kotlin.coroutines.Continuation $completion) {
    // Renders at once without suspending, and leaves out the "featured" class that resolveUrl
    // adds.
    return buildElement(articleContext).render();
  }

}
