/*
 * Renders an attached file as a download anchor. The link is built from the encoded file URL, the
 * article title and the file's name. The anchor's CSS class names an icon family picked from the
 * file's MIME type. Accessors expose the file's name, label, extension and file type from `data`.
 */
package app.article.media;

import android.net.Uri;

import app.article3.WebResourceScheme;
import app.search2.LorvaTo;
import app.json3.JsonMaps;
import app.media4.TextUtilsKt;

import com.renmetix.androidcore.engine.media.mediaItems.MediaItem;
import com.renmetix.androidcore.engine.media.mediaItems.MediaItemType;


import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import markup.ElementType;
import markup.MarkupElement;

import kotlin.collections.MapsKt;

public final class FileMediaItem extends MediaItem {
    public final String fileUrl;

    public FileMediaItem(String str, Map map, MediaItemType mediaItemType) {
        super(map, mediaItemType);
        this.fileUrl = str;
    }

    @Override
    public final Object resolveUrlAsync(LorvaTo lorvaTo, kotlin.coroutines.Continuation continuation) {
        WebResourceScheme itemFactory = WebResourceScheme.DOCUMENT;
        String encode = Uri.encode(this.fileUrl);
        Intrinsics.checkNotNullExpressionValue(encode, "encode(...)");
        String title = lorvaTo.articleDetail.getArticle().getTitle();
        Map data = this.data;
        String str2 = (String) JsonMaps.valueAtPath("filename", data, true).cast(String.class, true);
        itemFactory.getClass();
        // No type argument is passed here. The article title and the "filename" value go into the
        // link instead of an article id.
        String buildUrl = WebResourceScheme.buildUrl(encode, null, title, str2);
        String mimeType = (String) JsonMaps.valueAtPath("mimeType", data, true).cast(String.class, true);
        // icon class for the file type, pdf unless the mime type says otherwise
        String str = "pdf";
        if (mimeType != null) {
            // Switching on hashCode only narrows the MIME type to one candidate string. The equals
            // call then confirms it, because different strings can share a hash. Unknown types
            // keep "pdf".
            switch (mimeType.hashCode()) {
                case -1248334925:
                    // A PDF match needs no change, because "pdf" is already the default.
                    mimeType.equals("application/pdf");
                    break;
                case -1073633483:
                    if (mimeType.equals("application/vnd.openxmlformats-officedocument.presentationml.presentation")) {
                        str = "powerpoint";
                    }
                    break;
                case -1071817359:
                    if (mimeType.equals("application/vnd.ms-powerpoint")) {
                        str = "powerpoint";
                    }
                    break;
                case -1050893613:
                    if (mimeType.equals("application/vnd.openxmlformats-officedocument.wordprocessingml.document")) {
                        str = "doc";
                    }
                    break;
                case -366307023:
                    if (mimeType.equals("application/vnd.ms-excel")) {
                        str = "excel";
                    }
                    break;
                case 904647503:
                    if (mimeType.equals("application/msword")) {
                        str = "doc";
                    }
                    break;
                case 1577426419:
                    if (mimeType.equals("application/vnd.openxmlformats-officedocument.presentationml.slideshow")) {
                        str = "powerpoint";
                    }
                    break;
                case 1993842850:
                    if (mimeType.equals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")) {
                        str = "excel";
                    }
                    break;
                default:
                    break;
            }
        }
        ElementType nodeType = ElementType.ANCHOR;
        // getLabel escapes a label but not the filename it falls back to; the page gets both escaped.
        String label = JsonMaps.valueAtPath("label", data, true).cast(String.class, true) != null ? getLabel() : str2 != null ? TextUtilsKt.htmlEscape(str2) : null;
        String html = label != null ? lorvaTo.getTextFormatter().format(label) : "Click to download";
        // For example, an Excel sheet type gives the class "media file excel".
        return new MarkupElement(nodeType, MapsKt.linkedMapOf(new Pair("class", "media file ".concat(str)), new Pair("href", buildUrl)), html).render();
    }

    /** The attached file's name (the "filename" of its data). */
    public final String getFileName() {
        return (String) JsonMaps.valueAtPath("filename", this.data, true).cast(String.class, true);
    }

    /** getFileName under the name that the message rows read. */
    public final String getName() {
        return getFileName();
    }

    public final String getLabel() {
        Map data = this.data;
        String str = (String) JsonMaps.valueAtPath("label", data, true).cast(String.class, true);
        // Falls back to the raw "filename" only when there is no "label", and returns null when
        // both are missing.
        return str != null ? TextUtilsKt.htmlEscape(str) : (String) JsonMaps.valueAtPath("filename", data, true).cast(String.class, true);
    }

    /** The file's type by its extension, or null when the name has none. */
    public final style.FileTypeIcon getFileType() {
        String extension = getExtension();
        return extension != null ? style.FileTypeIcon.forName(extension) : null;
    }

    /** The part of the file name after its last dot, or null when there is no name or no dot. */
    public final String getExtension() {
        String name = getFileName();
        int dot = name != null ? name.lastIndexOf('.') : -1;
        // lastIndexOf picks the final dot. "report.final.pdf" gives "pdf", "README" gives null,
        // and "archive." gives an empty string.
        return dot >= 0 ? name.substring(dot + 1) : null;
    }
}
