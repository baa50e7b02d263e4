/*
 * Builds the HTML for one article media item, choosing the markup by `kind`: an m4a download link
 * or an audio player, a link preview card, a PDF download link, an iframe player, or a multi-track
 * audio player. Each branch of resolveUrlAsync reads its input from `content` and from the item's
 * `data` map. It builds a tree of MarkupElement nodes and returns the string from render().
 * Download links are built with WebResourceScheme.buildUrl and keyed by the current article's id
 * taken from the LorvaTo argument. Other audio links first go through AppUtils.rewriteLink.
 */
package app.article.media;

import android.net.Uri;

import app.article3.WebResourceScheme;
import app.search2.LorvaTo;
import app.config.AppUtils;
import app.json3.JsonMaps;
import app.media4.TextUtilsKt;
import app.survey.QuestionProperties;
import app.work.CursorColumns;

import com.renmetix.androidcore.engine.media.mediaItems.MediaItem;
import com.renmetix.androidcore.engine.media.mediaItems.MediaItemType;


import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import markup.ElementType;
import markup.MarkupElement;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class ArticleMediaItem extends MediaItem {
    /**
     * Holds a URL string for kinds 0 to 3, and a kotlin Lazy of the track list for kind 4. Each
     * branch casts it to the type its kind expects, so `kind` and the runtime type of this field
     * must stay matched.
     */
    public final Serializable content;
    // 0: audio file, 1: link preview, 2: pdf file, 3: embedded iframe player, 4: audio track list
    public final int kind;

    /**
     * Map-based constructor for the audio track list. It fixes `kind` to 4 and wraps the track
     * source in a Lazy, so the list is only built when the default branch first calls getValue.
     */
    public ArticleMediaItem(Map map, MediaItemType mediaItemType) {
        super(map, mediaItemType);
        this.kind = 4;
        this.content = (Serializable) kotlin.LazyKt.lazy(new QuestionProperties(12, map));
    }

    /**
     * URL-based constructor for kinds 0 to 3. `url` becomes `content`, and `properties` supplies
     * the labels, titles and image read later through `data`.
     */
    public ArticleMediaItem(String url, Map properties, MediaItemType type, int kind) {
        super(properties, type);
        this.kind = kind;
        this.content = url;
    }

    @Override
    public final Object resolveUrlAsync(LorvaTo lorvaTo, kotlin.coroutines.Continuation continuation) {
        Map data = this.data;
        switch (this.kind) {
            case 0: {
                String audioUrl = (String) this.content;
                // Only the file extension decides the m4a case here. For example, "talk.m4a" gets
                // a download anchor, and "talk.mp3" falls through to an inline audio element.
                if (TextUtilsKt.fileExtension(audioUrl).equals("m4a")) {
                    WebResourceScheme itemFactory = WebResourceScheme.DOCUMENT;
                    String encode = Uri.encode(audioUrl);
                    Intrinsics.checkNotNullExpressionValue(encode, "encode(...)");
                    String url = String.valueOf(lorvaTo.articleDetail.getArticle().getId());
                    itemFactory.getClass();
                    // The link is built from the URI-encoded audio URL, the "m4a" type and the
                    // article id as text, so the same file gets a different link in each article.
                    String buildUrl = WebResourceScheme.buildUrl(encode, "m4a", url, null);
                    ElementType anchorType = ElementType.ANCHOR;
                    LinkedHashMap attributes = MapsKt.linkedMapOf(new Pair("class", "media file m4a"), new Pair("href", buildUrl));
                    String htmlEscape = (String) JsonMaps.valueAtPath("label", data, true).cast(String.class, true);
                    if (htmlEscape != null) {
                        htmlEscape = TextUtilsKt.htmlEscape(htmlEscape);
                    }
                    // The label is HTML-escaped before formatting. A missing label or an empty
                    // label both fall back to the fixed "Click to download" text.
                    String html = htmlEscape != null && htmlEscape.length() > 0 ? lorvaTo.getTextFormatter().format(htmlEscape) : "Click to download";
                    return new MarkupElement(anchorType, attributes, html).render();
                }
                ElementType div = ElementType.SOURCE;
                // setAttribute takes the value first and the attribute name second; here it fills
                // src with the rewritten link.
                MarkupElement source = new MarkupElement(div, null, null, 6);
                String rewriteLink = AppUtils.rewriteLink(audioUrl, lorvaTo);
                source.setAttribute(rewriteLink, "src");
                String mimeType = getMimeType();
                // The type attribute is set only when the item reports a MIME type, leaving the
                // browser to sniff the format otherwise.
                if (mimeType != null) {
                    source.setAttribute(mimeType, "type");
                }
                return new MarkupElement(ElementType.AUDIO, MapsKt.linkedMapOf(new Pair("controls controlsList", "nodownload")), CollectionsKt.arrayListOf(source)).render();
            }
            case 1: {
                ElementType div2 = ElementType.DIV;
                // Root of the preview card. The image block is added first, when there is one, and
                // the text block second, so the image comes before the title, URL and description.
                MarkupElement linkMediaRoot = new MarkupElement(div2, MapsKt.linkedMapOf(new Pair("class", "link-media-container")), null, 4);
                String imageUrl = (String) JsonMaps.valueAtPath("imageUrl", data, true).cast(String.class, true);
                if (imageUrl != null) {
                    WebResourceScheme itemFactory2 = WebResourceScheme.DOCUMENT;
                    String encode2 = Uri.encode(imageUrl);
                    Intrinsics.checkNotNullExpressionValue(encode2, "encode(...)");
                    itemFactory2.getClass();
                    // The image URL is encoded and requested at 240 by 240. The whole image
                    // subtree is skipped when `data` has no "imageUrl".
                    String buildImageUrl = WebResourceScheme.imageUrl(encode2, 240, 240);
                    linkMediaRoot.addChild(new MarkupElement(div2, MapsKt.linkedMapOf(new Pair("class", "link-media-image-container")), CollectionsKt.arrayListOf(new MarkupElement(div2, MapsKt.linkedMapOf(new Pair("class", "link-media-image")), CollectionsKt.arrayListOf(new MarkupElement(div2, MapsKt.linkedMapOf(new Pair("class", "link-media-background-image lazy placeholder"), new Pair("data-background", buildImageUrl)), null, 4))))));
                }
                LinkedHashMap linkedMapOf = new LinkedHashMap();
                LinkedHashMap linkedMapOf2 = MapsKt.linkedMapOf(new Pair("class", "link-media-title"));
                String htmlEscape2 = (String) JsonMaps.valueAtPath("title", data, true).cast(String.class, true);
                if (htmlEscape2 != null) {
                    htmlEscape2 = TextUtilsKt.htmlEscape(htmlEscape2);
                }
                if (htmlEscape2 == null) {
                    htmlEscape2 = "";
                }
                // A missing title becomes an empty div rather than being left out, so the card
                // keeps its three text rows.
                MarkupElement markupElement = new MarkupElement(div2, linkedMapOf2, htmlEscape2);
                LinkedHashMap linkedMapOf3 = MapsKt.linkedMapOf(new Pair("class", "link-media-url"));
                String str = (String) this.content;
                // The visible URL text is escaped, but the wrapper's href below uses the raw
                // `content` string.
                MarkupElement markupElement2 = new MarkupElement(div2, linkedMapOf3, str != null ? TextUtilsKt.htmlEscape(str) : null);
                LinkedHashMap linkedMapOf4 = MapsKt.linkedMapOf(new Pair("class", "link-media-descr"));
                String htmlEscape3 = (String) JsonMaps.valueAtPath("description", data, true).cast(String.class, true);
                if (htmlEscape3 != null) {
                    htmlEscape3 = TextUtilsKt.htmlEscape(htmlEscape3);
                }
                linkMediaRoot.addChild(new MarkupElement(div2, linkedMapOf, CollectionsKt.arrayListOf(markupElement, markupElement2, new MarkupElement(div2, linkedMapOf4, htmlEscape3 == null ? "" : htmlEscape3))));
                // The whole card sits inside one anchor, so tapping anywhere on it follows the
                // link.
                return new MarkupElement(ElementType.ANCHOR, MapsKt.linkedMapOf(new Pair("class", "link-media-wrapper"), new Pair("href", str)), CollectionsKt.arrayListOf(linkMediaRoot)).render();
            }
            case 2: {
                WebResourceScheme itemFactory3 = WebResourceScheme.DOCUMENT;
                String encode3 = Uri.encode((String) this.content);
                Intrinsics.checkNotNullExpressionValue(encode3, "encode(...)");
                String url2 = String.valueOf(lorvaTo.articleDetail.getArticle().getId());
                itemFactory3.getClass();
                String buildUrl2 = WebResourceScheme.buildUrl(encode3, "pdf", url2, null);
                ElementType nodeType = ElementType.ANCHOR;
                LinkedHashMap attributes2 = MapsKt.linkedMapOf(new Pair("class", "media file pdf"), new Pair("href", buildUrl2));
                String htmlEscape4 = (String) JsonMaps.valueAtPath("label", data, true).cast(String.class, true);
                if (htmlEscape4 != null) {
                    htmlEscape4 = TextUtilsKt.htmlEscape(htmlEscape4);
                }
                String html;
                // Same label rules as the m4a case: the label is escaped and formatted when
                // non-empty, with a different fallback text.
                if (htmlEscape4 != null && htmlEscape4.length() > 0) {
                    html = lorvaTo.getTextFormatter().format(htmlEscape4);
                } else {
                    html = "Tap to download file";
                }
                return new MarkupElement(nodeType, attributes2, html).render();
            }
            case 3:
                // The iframe loads `content` unchanged, at full width with a fixed height of 166.
                return new MarkupElement(ElementType.IFRAME, MapsKt.linkedMapOf(new Pair("src", (String) this.content), new Pair("width", "100%"), new Pair("height", 166), new Pair("scrolling", "no"), new Pair("frameborder", "no")), null, 4).render();
            default: {
                Lazy audioTracks = (Lazy) this.content;
                List list = (List) audioTracks.getValue();
                // With no tracks, nothing is rendered and the caller gets null instead of an empty
                // player.
                if (list == null || list.isEmpty()) {
                    return null;
                }
                // A fresh random id per render ties the audio element's id to each track's
                // data-player attribute and to the player container.
                String mediaId = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(mediaId, "toString(...)");
                ElementType div3 = ElementType.DIV;
                Iterable<AudioTrack> iterable = (List) audioTracks.getValue();
                Intrinsics.checkNotNull(iterable);
                // Pre-sized to the list size when the tracks form a collection, and to 10
                // otherwise.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                String str2 = null;
                String str3 = null;
                for (AudioTrack audioTrack : iterable) {
                    // A track counts as m4a when its MIME type is audio/m4a or audio/mp4, or when
                    // its URL ends in m4a. Such tracks become download anchors and are never
                    // chosen as the active track.
                    boolean isM4aType = CollectionsKt.contains(CollectionsKt.listOf(new String[]{"audio/m4a", "audio/mp4"}), audioTrack.mimeType);
                    String string = audioTrack.title != null ? TextUtilsKt.htmlEscape(audioTrack.title) : null;
                    String link = audioTrack.url;
                    if (isM4aType || TextUtilsKt.fileExtension(link).equals("m4a")) {
                        WebResourceScheme itemFactory4 = WebResourceScheme.DOCUMENT;
                        String encode4 = Uri.encode(link);
                        Intrinsics.checkNotNullExpressionValue(encode4, "encode(...)");
                        String url3 = String.valueOf(lorvaTo.articleDetail.getArticle().getId());
                        itemFactory4.getClass();
                        arrayList.add(new MarkupElement(ElementType.ANCHOR, MapsKt.linkedMapOf(new Pair("class", "audio-track-m4a m4a"), new Pair("href", WebResourceScheme.buildUrl(encode4, "m4a", url3, null))), string));
                    } else {
                        // Throws if lorvaTo is null before the link is rewritten.
                        Intrinsics.checkNotNullParameter(lorvaTo, "context");
                        String rewriteLink2 = AppUtils.rewriteLink(link, lorvaTo);
                        String trackClass;
                        // the first playable track becomes the active one
                        if (str2 == null) {
                            trackClass = "clickable audio-track active";
                            str2 = rewriteLink2;
                            str3 = string;
                        } else {
                            trackClass = "clickable audio-track";
                        }
                        arrayList.add(new MarkupElement(div3, MapsKt.linkedMapOf(new Pair("class", trackClass), new Pair("data-link", rewriteLink2), new Pair("data-player", mediaId)), CollectionsKt.arrayListOf(new MarkupElement(ElementType.SPAN, string))));
                    }
                }
                MarkupElement audioList = new MarkupElement(div3, null, CollectionsKt.toMutableList(arrayList), 2);
                ElementType audio = ElementType.AUDIO;
                MarkupElement source2 = new MarkupElement(ElementType.SOURCE, null, null, 6);
                // `str2` is the first playable track's link. Example: for tracks [a.m4a, b.mp3,
                // c.mp3], `a` becomes an anchor, `b` is active and supplies src, and `c` is a
                // plain row. If every track is m4a, src is empty and data-link stays null.
                source2.setAttribute(str2 == null ? "" : str2, "src");
                ArrayList arrayListOf = CollectionsKt.arrayListOf(source2);
                MarkupElement firstElem = new MarkupElement(audio, MapsKt.linkedMapOf(new Pair("id", mediaId)), arrayListOf);
                LinkedHashMap linkedMapOf5 = MapsKt.linkedMapOf(new Pair("class", "title-time-container"));
                ElementType span = ElementType.SPAN;
                // With no active track, or an active track without a title, the player shows
                // "Audio".
                if (str3 == null) {
                    str3 = "Audio";
                }
                MarkupElement timeTitle = new MarkupElement(span, str3);
                timeTitle.setAttribute("title", "class");
                MarkupElement timeCurrent = new MarkupElement(span, null, null, 6);
                timeCurrent.setAttribute("time-current", "class");
                MarkupElement timeTotal = new MarkupElement(span, null, null, 6);
                timeTotal.setAttribute("time-total", "class");
                MarkupElement timeCont = new MarkupElement(div3, MapsKt.linkedMapOf(new Pair("class", "time-container")), CollectionsKt.arrayListOf(timeCurrent, timeTotal));
                MarkupElement timeData = new MarkupElement(div3, linkedMapOf5, CollectionsKt.arrayListOf(timeTitle, timeCont));
                LinkedHashMap linkedMapOf6 = MapsKt.linkedMapOf(new Pair("class", "timeline"));
                MarkupElement markupElement3 = new MarkupElement(div3, null, null, 6);
                markupElement3.setAttribute("playhead", "class");
                MarkupElement timeInfo = new MarkupElement(div3, linkedMapOf6, CollectionsKt.arrayListOf(markupElement3));
                // The player container carries the active link and the same media id, so it is
                // linked to the audio element and to the track rows.
                LinkedHashMap playerAttributes = MapsKt.linkedMapOf(new Pair("class", "audio-player"), new Pair("data-link", str2), new Pair("data-player", mediaId));
                MarkupElement playButton = new MarkupElement(div3, null, null, 6);
                playButton.setAttribute("clickable playbutton", "class");
                MarkupElement playerContainer = new MarkupElement(div3, playerAttributes, CollectionsKt.arrayListOf(playButton, new MarkupElement(div3, MapsKt.linkedMapOf(new Pair("class", "data-container")), CollectionsKt.arrayListOf(timeData, timeInfo))));
                // Output order is the hidden audio element, then the visible player, then the
                // track list.
                return new MarkupElement(div3, MapsKt.linkedMapOf(new Pair("class", "audiolist-container")), CollectionsKt.arrayListOf(firstElem, playerContainer, audioList)).render();
            }
        }
    }
}
