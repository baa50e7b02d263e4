/*
 * Renders a video item as a link whose content is a markup thumbnail: a div with a nested icon
 * container and a spacer that keeps the video's aspect ratio, wrapped in an anchor pointing at
 * videoUrl.
 */
package app.article.media;

import app.numbers.NumberUtils;

import app.search2.LorvaTo;

import app.ui.util.ViewUtils;

import app.collections.MapUtils;

import com.renmetix.androidcore.engine.media.mediaItems.MediaItemType;

import java.util.LinkedHashMap;
import java.util.Map;

import markup.ElementType;
import markup.MarkupElement;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class VideoItem extends VideoMediaItem {
    public VideoItem(String url, Map data, MediaItemType type, Long duration, int index) {
        super(url, data, type, duration, index);
    }

    /** The item as the media parser builds it (article id as the fourth argument): no special kind. */
    public VideoItem(String url, Map data, MediaItemType type, Long articleId) {
        // Delegates with -1 as the index argument.
        this(url, data, type, articleId, -1);
    }

    @Override
    public final MarkupElement buildElement(LorvaTo articleContext) {
        Intrinsics.checkNotNullParameter(articleContext, "articleContext");
        ElementType elementType = ElementType.DIV;
        LinkedHashMap linkedHash = MapUtils.linkedMapOf(new Pair("class", "mediaItem video mss"));
        MarkupElement markupElement = new MarkupElement(elementType, linkedHash, null, 4);
        LinkedHashMap linkedHash2 = MapUtils.linkedMapOf(new Pair("class", "icon-container"));
        MarkupElement markupElement2 = new MarkupElement(elementType, linkedHash2, null, 4);
        LinkedHashMap linkedHash3 = MapUtils.linkedMapOf(new Pair("class", "icon"));
        markupElement2.addChild(new MarkupElement(elementType, linkedHash3, null, 4));
        markupElement.addChild(markupElement2);
        // Height over width from the inherited fields, so 720 by 1280 gives 0.5625, and the
        // spacer's padding-top is that ratio times 100 rounded to an integer percent.
        double ratio = (double) this.height / this.width;
        LinkedHashMap linkedHash4 = MapUtils.linkedMapOf(new Pair("style", "padding-top: " + NumberUtils.roundDoubleToInt(ratio * 100) + '%'));
        markupElement.addChild(new MarkupElement(elementType, linkedHash4, null, 4));
        LinkedHashMap linkedHash5 = MapUtils.linkedMapOf(new Pair("href", this.videoUrl));
        // The div is rendered to a string first and becomes the anchor's content, so the returned
        // element wraps pre-rendered markup rather than a child element.
        String strRender = markupElement.render();
        return new MarkupElement(ElementType.ANCHOR, linkedHash5, strRender);
    }
}
