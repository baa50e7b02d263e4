package Ba;

import java.io.IOException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

/**
 * A Moshi JsonAdapter under its shrunk name, handing on to the real adapter: b reads a value
 * from JSON text, e writes one as JSON text.
 */
public class s_2<T> extends JsonAdapter<T> {
    public final JsonAdapter<T> adapter;

    public s_2(JsonAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public T fromJson(JsonReader reader) throws IOException {
        return this.adapter.fromJson(reader);
    }

    @Override
    public void toJson(JsonWriter writer, T value) throws IOException {
        this.adapter.toJson(writer, value);
    }

    public final T b(String json) throws IOException {
        return fromJson(json);
    }

    public final T readValue(String json) throws IOException {
        return fromJson(json);
    }

    public final T decode(String json) throws IOException {
        return fromJson(json);
    }

    /** fromJson for the Java callers that declare no IOException (the view-model factories). */
    public final T parse(String json) {
        try {
            return fromJson(json);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    public final String e(T value) {
        return toJson(value);
    }

    @Override
    public String toString() {
        return this.adapter.toString();
    }
}
