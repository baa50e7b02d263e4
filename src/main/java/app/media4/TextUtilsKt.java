/*
 * Standalone string helpers for JSON, HTML, spans, file extensions, dates and truncation.
 * dateFormat is shared by parseDate.
 */
package app.media4;

import android.text.Html;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import kotlin.text.StringsKt;
import lazy.LazyValue;
import okio.Buffer;
import app.work.CursorColumns;

import kotlin.jvm.internal.Intrinsics;

public abstract class TextUtilsKt {
    /**
     * The SimpleDateFormat is built on the first getValue, from SharedFactory.dateFormatFactory.
     */
    public static final LazyValue dateFormat = CursorColumns.lazy(SharedFactory.dateFormatFactory);

    /**
     * Reads str into plain values with Moshi and writes them back indented by four spaces. Numbers
     * come back as doubles, so {"a":1} prints as "a": 1.0 on its own indented line inside the
     * braces.
     */
    public static final String prettyPrint(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Buffer buffer = new Buffer();
        buffer.writeUtf8(str);
        Object jsonValue;
        try {
            jsonValue = JsonReader.of(buffer).readJsonValue();
        } catch (IOException e) {
            // Malformed JSON: Moshi reports it as a checked IOException, which leaves unchecked here.
            throw new IllegalArgumentException(e);
        }
        JsonAdapter adapter = new Moshi.Builder().build().adapter(Object.class, Util.NO_ANNOTATIONS, null);
        Buffer buffer2 = new Buffer();
        try {
            if (false) {
                throw ((IOException) null);
            }
            JsonWriter jsonWriter = JsonWriter.of(buffer2);
            String str2 = jsonWriter.getIndent();
            if (str2 == null) {
                str2 = "";
            }
            jsonWriter.setIndent("    ");
            try {
                adapter.toJson(jsonWriter, jsonValue);
                // The writer's previous indent is put back whether writing succeeds or throws.
                jsonWriter.setIndent(str2);
            } catch (Throwable th) {
                jsonWriter.setIndent(str2);
                throw th;
            }
        } catch (IOException e) {
            // Writing to an in-memory Buffer is not expected to raise IOException, so one is
            // reported as an AssertionError.
            throw new AssertionError(e);
        }
        return buffer2.readUtf8();
    }

    /** The plain text of a caption that may hold HTML markup: tags dropped, entities decoded, ends trimmed. */
    public static final String cleanText(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        return Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }

    public static final String htmlEscape(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // Markup characters become entities, so <b> becomes &lt;b&gt;.
        String escapeHtml = Html.escapeHtml(str);
        Intrinsics.checkNotNullExpressionValue(escapeHtml, "escapeHtml(...)");
        return escapeHtml;
    }

    public static final void boldSubstring(SpannableString spannableString, String str) {
        // Only the first occurrence, matched case-sensitively, is bolded: in Hello world, world
        // covers 6 to 11. StyleSpan(1) is Typeface.BOLD and 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so
        // text typed at either edge is not bolded.
        int indexOf = StringsKt.indexOf(spannableString, str, 0, false);
        if (indexOf > -1) {
            spannableString.setSpan(new StyleSpan(1), indexOf, str.length() + indexOf, 33);
        }
    }

    public static final String nullIfEmpty(String str) {
        // A whitespace-only string is kept as it is.
        if (str == null || str.length() <= 0) {
            return null;
        }
        return str;
    }

    /**
     * Both null and a string of only whitespace give null.
     */
    public static final String nullIfBlank(String str) {
        if (str == null || StringsKt.isBlank(str)) {
            return null;
        }
        return str;
    }

    public static final String fileExtension(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // Takes the last dot through to the end, dot included: a.tar.gz gives .gz, and a name with
        // no dot gives an empty string.
        String str2 = str.lastIndexOf(".") < 0 ? "" : str.substring(str.lastIndexOf("."));
        Intrinsics.checkNotNullExpressionValue(str2, "substring(...)");
        return str2;
    }

    public static final Date parseDate(String str) {
        try {
            // Any failure, including a null or unparsable string, gives null.
            return ((SimpleDateFormat) dateFormat.getValue()).parse(str);
        } catch (Throwable th) {
            return null;
        }
    }

    public static String truncate(int i, String str) {
        // A string at least i long becomes its first i characters plus ..., so with i of 5 both
        // abcdefgh and abcde give abcde.... i must not be negative, since take rejects that.
        return str.length() >= i ? StringsKt.take(str, i).concat("...") : str;
    }
}
