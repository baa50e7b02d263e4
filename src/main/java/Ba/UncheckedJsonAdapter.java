package Ba;

import java.io.IOException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

/**
 * A Moshi JsonAdapter handing on to the real adapter, whose parse reads a value from JSON text
 * without a checked exception.
 */
public class UncheckedJsonAdapter<T> extends JsonAdapter<T> {
    public final JsonAdapter<T> adapter;

    public UncheckedJsonAdapter(JsonAdapter<T> adapter) {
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

    public final T readValue(String json) {
        return parse(json);
    }

    public final T decode(String json) {
        return parse(json);
    }

    /**
     * Reads a value from JSON text, for callers that handle no checked exception: a malformed
     * text's IOException is thrown on unchanged, as from Kotlin.
     */
    public final T parse(String json) {
        try {
            return fromJson(json);
        } catch (IOException e) {
            throw UncheckedJsonAdapter.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable e) throws E {
        throw (E) e;
    }

    @Override
    public String toString() {
        return this.adapter.toString();
    }
}
