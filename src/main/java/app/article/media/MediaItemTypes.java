/*
 * Maps text names to MediaItemType constants in two ways. findByValue searches the enum's own
 * entries for a matching getTypeName, while fromTypeName uses a fixed table that also accepts
 * aliases, MIME types and a misspelling, and returns null for anything else.
 */
package app.article.media;

import com.renmetix.androidcore.engine.media.mediaItems.MediaItemType;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class MediaItemTypes {
    /**
     * Linear search over MediaItemType.getEntries(); returns the first constant whose type name
     * equals str exactly, or null when none matches, and a null str matches only a constant whose
     * type name is null because areEqual compares nulls without throwing.
     */
    public static MediaItemType findByValue(String str) {
        Object next;
        Iterator it = MediaItemType.getEntries().iterator();
        while (true) {
            if (it.hasNext()) {
                next = it.next();
                if (Intrinsics.areEqual(((MediaItemType) next).getTypeName(), str)) {
                    break;
                }
            } else {
                next = null;
                break;
            }
        }
        return (MediaItemType) next;
    }

    /**
     * Maps a media type name to its {@link MediaItemType}.
     *
     * @param str a {@link String} object.
     * @return a {@link MediaItemType} object, or null for an unknown name.
     */
    public static MediaItemType fromTypeName(String str) {
        // Switching on a String compares with equals, so matching is case-sensitive, and a null
        // str throws NullPointerException before any case is checked.
        switch (str) {
            case "addin-vimeo":
                return MediaItemType.ADDIN_VIMEO;
            case "audio":
                return MediaItemType.AUDIO;
            case "audio-list":
                return MediaItemType.AUDIO_LIST;
            case "brightcove-video":
            // Both Brightcove names, protected or not, map to the same type.
            case "brightcove-protected-video":
                return MediaItemType.BRIGHT_COVE_VIDEO;
            case "embedded-tweet":
                return MediaItemType.EMBEDDED_TWEET;
            case "facebook-video":
                return MediaItemType.FACEBOOK_VIDEO;
            case "file":
                return MediaItemType.FILE_ATTACHMENT;
            case "gallery":
                return MediaItemType.GALLERY;
            case "html":
                return MediaItemType.HTML;
            case "office365video":
                return MediaItemType.OFFICE_365_VIDEO;
            case "o4c-form":
                return MediaItemType.FORM;
            case "o4c-widget":
                return MediaItemType.WIDGET;
            case "pdf":
                return MediaItemType.PDF;
            case "quadia-video":
                return MediaItemType.QUADIA_VIDEO;
            case "soundcloud":
                return MediaItemType.SOUNDCLOUD;
            case "qumu-video":
                return MediaItemType.QUMU_VIDEO;
            case "vimeo-video":
                return MediaItemType.VIMEO_VIDEO;
            case "vixy-video":
                return MediaItemType.VIXY_VIDEO;
            case "wistia":
                return MediaItemType.WISTA_VIDEO;
            case "yt-video":
                return MediaItemType.YOUTUBE_VIDEO;
            // Image MIME types and the short name img all collapse to IMAGE.
            case "image/jpeg":
            case "image/jpg":
            case "image/gif":
            case "image/png":
            case "img":
                return MediaItemType.IMAGE;
            case "link":
                return MediaItemType.LINK;
            case "mp4-video":
            case "video":
                return MediaItemType.VIDEO;
            case "mp4a":
                return MediaItemType.MP4A;
            case "msstream-video":
                return MediaItemType.MS_STREAM_VIDEO;
            // script and iframe are treated as HTML, the same type the html name maps to above.
            case "script":
            case "iframe":
                return MediaItemType.HTML;
            // The misspelling galery and slideshow are accepted as aliases of gallery.
            case "galery":
            case "slideshow":
                return MediaItemType.GALLERY;
            default:
                return null;
        }
    }
}
