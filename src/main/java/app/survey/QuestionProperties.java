/*
 * Turns entries of a JSON-style attribute map into typed values for survey questions, media,
 * tracks and authors. Every lookup except the hash kind goes through JsonMaps.valueAtPath followed
 * by castTo. Used as the initializer of a LazyKt.lazy holder, as ChoiceQuestion does, invoke runs
 * at most once per holder. Most kinds map a missing key to null, while minSelected falls back to
 * 0, multiline to false and comment to an empty string.
 */
package app.survey;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import android.util.Size;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.media3.MediaHelpers;

import app.media4.TextUtilsKt;

import app.article.media.AudioTrack;

import app.json3.JsonMaps;

/*
 ============================
 Query Extractor
 ============================

 Reads one property from the given attribute map; the kind selects which property and how it
 is converted.
 */
public final class QuestionProperties extends Lambda implements Function0 {

    /**
     * Kinds 0 and 3 read the same answers path, as do 13 and 14 for author; any kind outside 0 to
     * 15 reads comment.
     */
    public final int kind;
    public final Map properties;

    public QuestionProperties(int kind, Map properties) {
        super(0);
        this.kind = kind;
        this.properties = properties;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return (List) JsonMaps.valueAtPath("answers", properties, true).castTo(List.class, false);
            case 1:
                final Double maxSelected = (Double) JsonMaps.valueAtPath("maxSelected", properties, true).castTo(Double.class, true);
                // Numbers are stored as doubles, so 3.0 becomes 3 and 2.9 truncates to 2; a
                // missing maxSelected gives null.
                return maxSelected != null ? (int) maxSelected.doubleValue() : null;
            case 2:
                final Double minSelected = (Double) JsonMaps.valueAtPath("minSelected", properties, true).castTo(Double.class, true);
                // Unlike maxSelected, a missing minSelected gives 0.
                return minSelected != null ? (int) minSelected.doubleValue() : 0;
            case 3:
                return (List) JsonMaps.valueAtPath("answers", properties, true).castTo(List.class, false);
            case 4:
                final Boolean multiline = (Boolean) JsonMaps.valueAtPath("multiline", properties, true).castTo(Boolean.class, false);
                return multiline != null ? multiline : false;

            case 5:
                // Sums, over every entry, the key hash times 127 XORed with the value hash; arrays
                // are hashed by content through Arrays.hashCode. For a key hash of 2 and a value
                // hash of 5 the term is 254 ^ 5 = 251. Addition makes the total independent of
                // iteration order, and int overflow wraps.
                int result = 0;
                final Set set1 = properties.entrySet();
                Iterator iterator1 = set1.iterator();

                while (iterator1.hasNext()) {
                    final Map.Entry element = (Map.Entry) iterator1.next();
                    final String key = (String) element.getKey();
                    final Object value = element.getValue();

                    final int t = value instanceof boolean[] ? Arrays.hashCode((boolean[]) value) :
                            value instanceof char[] ? Arrays.hashCode((char[]) value) :
                                    value instanceof byte[] ? Arrays.hashCode((byte[]) value) :
                                            value instanceof short[] ? Arrays.hashCode((short[]) value) :
                                                    value instanceof int[] ? Arrays.hashCode((int[]) value) :
                                                            value instanceof float[] ? Arrays.hashCode((float[]) value) :
                                                                    value instanceof long[] ? Arrays.hashCode((long[]) value) :
                                                                            value instanceof double[] ? Arrays.hashCode((double[]) value) :
                                                                                    value instanceof Object[] ? Arrays.hashCode((Object[]) value) : value.hashCode();
                    // Multiplication binds tighter than XOR, so this is (key.hashCode() * 127) ^
                    // t.
                    result += key.hashCode() * 127 ^ t;
                }
                return result;

            case 6:
                return ((Map) JsonMaps.valueAtPath("params", properties, true).castTo(Map.class, true));
            case 7:
                return (List) JsonMaps.valueAtPath("canCreateConversationWithProfileMatchingFilters", properties, true).castTo(List.class, false);

            case 8:
                final Map landscape = (Map) JsonMaps.valueAtPath("landscape", properties, true).castTo(Map.class, true);
                return landscape != null ? MediaHelpers.parseLinkAction(landscape) : null;
            case 9:
                final Map portrait = (Map) JsonMaps.valueAtPath("portrait", properties, true).castTo(Map.class, true);
                return portrait != null ? MediaHelpers.parseLinkAction(portrait) : null;
            case 10: {
                final List size = (List) JsonMaps.valueAtPath("size", properties, true).castTo(List.class, true);
                // Only a list of exactly two numbers gives a Size, width first: [640.0, 480.0]
                // gives 640 by 480, and any other length gives null.
                return size != null && !size.isEmpty() && size.size() == 2 ? new Size(((Number) size.get(0)).intValue(), ((Number) size.get(1)).intValue()) : null;
            }
            case 11:
                // Any failure while reading or casting targeting is swallowed and reported as
                // null.
                try {
                    final Map targeting = (Map) JsonMaps.valueAtPath("targeting", properties, true).castTo(Map.class, true);
                    return targeting;
                } catch (Throwable ignored) {
                    return null;
                }
            case 12: {
                final List data = (List) JsonMaps.valueAtPath("data", properties, true).castTo(List.class, true);
                // Null when data is missing; otherwise a list, possibly empty, of the entries that
                // formed a track.
                ArrayList result2 = null;

                if (data != null) {
                    result2 = new ArrayList();
                    final Iterator element2 = data.iterator();

                    while (element2.hasNext()) {
                        final Map trackData = (Map) element2.next();

                        final String title = (String) JsonMaps.valueAtPath("title", trackData, true).castTo(String.class, true);
                        AudioTrack track = null;
                        // A track needs both a title and a url, and entries lacking either are
                        // dropped. The title is HTML-escaped, while mimeType is passed on as read.
                        if (title != null) {
                            final String escapedTitle = TextUtilsKt.htmlEscape(title);
                            final String url = (String) JsonMaps.valueAtPath("url", trackData, true).castTo(String.class, true);
                            if (url != null) {
                                track = new AudioTrack(escapedTitle, url,
                                        (String) JsonMaps.valueAtPath("mimeType", trackData, true).castTo(String.class, true));
                            }
                        }

                        if (track != null) {
                            result2.add(track);
                        }
                    }
                }
                return result2;
            }

            case 13:
                return (Map) JsonMaps.valueAtPath("author", properties, true).castTo(Map.class, false);
            case 14:
                return (Map) JsonMaps.valueAtPath("author", properties, true).castTo(Map.class, false);
            case 15:
                // The dotted path reaches author inside the latest object.
                return (Map) JsonMaps.valueAtPath("latest.author", properties, true).castTo(Map.class, false);

            default:
                final String result1 = (String) JsonMaps.valueAtPath("comment", properties, true).castTo(String.class, false);
                // A missing comment yields an empty string, so this kind never returns null.
                return result1 != null ? result1 : "";
        }
    }
}
