package app.shared.util;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import com.squareup.moshi.JsonDataException;

import app.json3.JsonCodec;
import app.json3.JsonMaps;

/**
 * Converts between JSON text and the maps and lists that hold it, through the app's one Moshi
 * (JsonCodec). Writing takes any value; reading gives null for text that is not a JSON object.
 */
public final class MapConverter {
    /** A font size of value sp, packed as Compose packs a TextUnit (EventCardView's date badge). */
    public static long sp(int value) {
        return androidx.compose.ui.unit.TextUnitKt.getSp(value);
    }

    private MapConverter() {
    }

    public static String toJson(Object value) {
        return JsonCodec.instance.adapter(Object.class).toJson(value);
    }

    public static String convert(Object value) {
        return toJson(value);
    }

    public static String mapToJson(Map value) {
        return toJson(value);
    }

    public static String fromMap(Map value) {
        return toJson(value);
    }

    public static String listToJson(List value) {
        return toJson(value);
    }

    public static String fromList(List value) {
        return toJson(value);
    }

    public static String serialize(Object value) {
        return toJson(value);
    }

    public static String toJsonString(Object value) {
        return value == null ? null : toJson(value);
    }

    public static Map<String, Object> parse(String json) {
        try {
            return (Map<String, Object>) JsonCodec.instance.adapter(JsonMaps.mapType).fromJson(json);
        } catch (IOException | JsonDataException e) {
            return null;
        }
    }

    public static Map<String, Object> parseMap(String json) {
        return parse(json);
    }

    public static Map<String, Object> jsonToMap(String json) {
        return parse(json);
    }

    public static Map<String, Object> toMap(String json) {
        return parse(json);
    }

    public static Map<String, Object> fromJson(String json) {
        return parse(json);
    }

    /** Appends count "?" placeholders, separated by commas, for an SQL IN list. */
    /** Copies the rest of the input into the output (kotlin's InputStream.copyTo); the streams stay open. */
    public static long copy(java.io.InputStream input, java.io.OutputStream output) throws IOException {
        return kotlin.io.ByteStreamsKt.copyTo(input, output, 8192);
    }

    /** The same copy, under the name the media copy uses. */
    public static long copyStream(java.io.InputStream input, java.io.OutputStream output) throws IOException {
        return copy(input, output);
    }

    public static void appendPlaceholders(int count, StringBuilder builder) {
        androidx.room.util.StringUtil.appendPlaceholders(builder, count);
    }

    /** The value at a dotted path of a map of any keys. */
    public static app.json3.JsonValue valueAtPath(String dot, Map node, boolean fromCleaned) {
        return JsonMaps.valueAtPath(dot, node, fromCleaned);
    }

    /** The settings of the Room database klass, stored in the file name, before it is built. */
    public static app.transaction.DatabaseBuilder databaseBuilder(android.content.Context context, Class klass, String name) {
        return new app.transaction.DatabaseBuilder(context, klass, name);
    }

    /**
     * Glance's Row for the widget rows (their content is a row scope's), as renderContent.
     */
    public static void ComposeBox(androidx.glance.GlanceModifier modifier, int contentAlignment,
            androidx.compose.runtime.internal.ComposableLambda content, androidx.compose.runtime.Composer composer,
            int changed, int changedDefault) {
        renderContent(modifier, contentAlignment, content, composer, changed, changedDefault);
    }

    /**
     * Glance's Row for the widget's item (its content is a row scope's): bit 1 of changedDefault
     * leaves the modifier at GlanceModifier, bit 2 the vertical alignment at the top.
     */
    public static void renderContent(androidx.glance.GlanceModifier modifier, int verticalAlignment,
            androidx.compose.runtime.internal.ComposableLambda content, androidx.compose.runtime.Composer composer,
            int changed, int changedDefault) {
        app.widgetui.GlanceValues.row((changedDefault & 1) != 0 ? androidx.glance.GlanceModifier.Companion : modifier,
                (changedDefault & 2) != 0 ? 0 : verticalAlignment, (kotlin.jvm.functions.Function3) content, composer, 0);
    }
}
