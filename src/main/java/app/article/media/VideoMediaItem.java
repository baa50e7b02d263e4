/*
 * Builds the markup for an embedded article video, choosing its form by the integer kind given at
 * construction and otherwise deferring to the parent item type. Kind 0 puts a remote iframe or,
 * for a local video, an HTML5 video element in a placeholder div. Kind 2 puts in a plain iframe
 * that loads the video URL. Kind 1 renders a notice when its URL is resolved and the parent's
 * element when built. Kinds 0 and 2 follow the placeholder with an empty spacer div whose top
 * padding keeps the box at the video's height-to-width ratio.
 */
package app.article.media;

import app.numbers.NumberUtils;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import app.search2.LorvaTo;
import app.ui.util.ViewUtils;

import com.renmetix.androidcore.engine.media.mediaItems.MediaItemType;

import app.article3.WebResourceScheme;


import java.util.Map;

import kotlin.Pair;

import markup.ElementType;
import markup.MarkupElement;

import app.collections.MapUtils;

import kotlin.coroutines.Continuation;

public class VideoMediaItem extends VideoMediaItem2 {
    /**
     * Chooses the rendering in both overridden methods; values other than 0, 1 and 2 get the
     * parent's behavior in each.
     */
    public final int kind;

    public VideoMediaItem(String url, Map data, MediaItemType type, Long duration, int kind) {
        super(url, data, type, duration);
        this.kind = kind;
    }

    /**
     * For kind 1 no URL is resolved: the result is the rendered pre-formatted text of a
     * not-supported notice. Every other kind resolves through the parent.
     */
    @Override
    public Object resolveUrlAsync(LorvaTo articleContext, Continuation continuation) {
        switch (kind) {
            case 1:
                return new MarkupElement(ElementType.valueOf("PRE_FORMATTED"), "Brightcove video not supported yet").render();
            default:
                return super.resolveUrlAsync(articleContext, continuation);
        }
    }

    @Override
    public MarkupElement buildElement(LorvaTo articleContext) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(articleContext, "articleContext");
                // The percentage is height over width times 100, computed in doubles, so a 640×360
                // video gives 56.25, which roundDoubleToInt turns into "padding-top: 56%". CSS
                // resolves a percentage top padding against the width, so the spacer keeps the box
                // at the video's aspect ratio.
                double paddingPercent = (double)this.height / (double)this.width * (double)100;
                Pair[] spacerAttributes = new Pair[]{new Pair("style", "padding-top: " + NumberUtils.roundDoubleToInt(paddingPercent) + '%')};
                MarkupElement spacer = new MarkupElement(ElementType.DIV, MapUtils.mutableMapOf(spacerAttributes), null, 4);
                Map containerAttributes = MapUtils.mutableMapOf(new Pair[]{new Pair("class", "mediaItem video")});
                MarkupElement container = new MarkupElement(ElementType.DIV, containerAttributes, null, 4);
                Map placeholderAttributes = MapUtils.mutableMapOf(new Pair[]{new Pair("class", "placeholder")});
                MarkupElement placeholder = new MarkupElement(ElementType.DIV, placeholderAttributes, null, 4);
                MarkupElement player;
                // Remote videos get an iframe that carries the video URL in data-link rather than
                // src, unlike the kind 2 iframe; local videos get an HTML5 video element.
                if (!this.isLocal()) {
                    ElementType iframeType = ElementType.valueOf("IFRAME");
                    Pair[] iframeAttributes = new Pair[]{
                            new Pair("class", "addin-vimeo"),
                            new Pair("data-link", this.videoUrl),
                            new Pair("type", "text/html"),
                            new Pair("seamless", (Object)null),
                            new Pair("frameborder", 0),
                            new Pair("allowfullscreen", (Object)null),
                            new Pair("allow", "fullscreen"),
                            new Pair("webkitallowfullscreen", (Object)null),
                            new Pair("mozallowfullscreen", (Object)null)
                    };
                    Map iframeMap = MapUtils.mutableMapOf(iframeAttributes);
                    player = new MarkupElement(iframeType, iframeMap, null, 4);
                } else {
                    ElementType videoType = ElementType.VIDEO;
                    WebResourceScheme factory = WebResourceScheme.LOCAL_CONTENT_URI;
                    // Uri.encode escapes the local path so it fits as one value of the uri query
                    // parameter in the local content scheme; the poster, taken from getUrl, is
                    // encoded the same way.
                    String encodedVideoUrl = Uri.encode(this.videoUrl);
                    Intrinsics.checkNotNullExpressionValue(encodedVideoUrl, "encode(...)");
                    factory.getClass();
                    String videoUri = "o4c-local-content-uri://?uri=" + encodedVideoUrl;
                    String posterUri = this.getUrl();
                    String encodedPoster = Uri.encode(posterUri);
                    Intrinsics.checkNotNullExpressionValue(encodedPoster, "encode(...)");
                    String posterEncodedUri = "o4c-local-content-uri://?uri=" + encodedPoster;

                    // Add HTML5 video attributes
                    Pair[] videoAttributes = new Pair[] {
                            new Pair("src", videoUri),
                            new Pair("poster", posterEncodedUri),
                            new Pair("controls", null),
                            new Pair("controlsList", "nodownload"),
                            new Pair("class", "html video")
                    };

                    Map videoMap = MapUtils.mutableMapOf(videoAttributes);
                    MarkupElement video = new MarkupElement(videoType, videoMap, null, 4);
                    player = video;
                }

                // The placeholder and the spacer end up as siblings inside the container,
                // placeholder first, the same layout kind 2 builds.
                placeholder.addChild(player);
                container.addChild(placeholder);
                container.addChild(spacer);
                return container;

            // Kind 1 builds no video markup of its own here.
            case 1:
                return super.buildElement(articleContext);

            // Uses the same container, placeholder and spacer layout as kind 0, but always with an
            // iframe that loads videoUrl through src, with no local-video branch and no data-link.
            case 2:
                Intrinsics.checkNotNullParameter(articleContext, "articleContext");
                ElementType elementType = ElementType.valueOf("DIV");
                Map attributes = MapUtils.mutableMapOf(new Pair[]{new Pair("class", "mediaItem video")});
                MarkupElement videoContainer = new MarkupElement(elementType, attributes, null, 4);
                elementType = ElementType.valueOf("DIV");
                attributes = MapUtils.mutableMapOf(new Pair[]{new Pair("class", "placeholder")});
                MarkupElement framePlaceholder = new MarkupElement(elementType, attributes, null, 4);
                elementType = ElementType.valueOf("IFRAME");
                String source = this.videoUrl;
                Map frameAttributes = MapUtils.mutableMapOf(new Pair[]{
                        new Pair("src", source),
                        new Pair("type", "text/html"),
                        new Pair("seamless", (Object)null),
                        new Pair("frameborder", 0),
                        new Pair("allowfullscreen", (Object)null)
                });
                framePlaceholder.addChild(new MarkupElement(elementType, frameAttributes, null, 4));
                videoContainer.addChild(framePlaceholder);
                // This is the same ratio as in kind 0, only multiplied by 100 afterwards, so
                // 640×360 again gives padding-top 56%.
                double aspectRatio = (double)this.height / (double)this.width;
                Double boxedRatio = aspectRatio;
                Pair[] paddingAttributes = new Pair[]{new Pair("style", "padding-top: " + NumberUtils.roundDoubleToInt(boxedRatio * (double)100) + '%')};
                attributes = MapUtils.mutableMapOf(paddingAttributes);
                videoContainer.addChild(new MarkupElement(ElementType.valueOf("DIV"), attributes, null, 4));
                return videoContainer;

            default:
                return super.buildElement(articleContext);
        }
    }
}
