package Ba;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

import com.squareup.moshi.Moshi;

/**
 * The app's Moshi instance, whose adapters (adapter, readerFor, forType, fromJson and withAdapter
 * give one) read JSON text without a checked exception, for Java callers that handle none.
 */
public final class UncheckedMoshi {
    public final Moshi moshi;

    public UncheckedMoshi(Moshi moshi) {
        this.moshi = moshi;
    }

    public UncheckedJsonAdapter<Object> adapter(Type type) {
        return new UncheckedJsonAdapter<>(this.moshi.adapter(type));
    }

    public UncheckedJsonAdapter<Object> withAdapter(Type type) {
        return adapter(type);
    }

    public UncheckedJsonAdapter<Object> readerFor(Type type) {
        return adapter(type);
    }

    public UncheckedJsonAdapter<Object> forType(Type type) {
        return adapter(type);
    }

    public UncheckedJsonAdapter<Object> fromJson(Type type) {
        return adapter(type);
    }

    /** The adapter for the type with the given qualifier annotations, for the named field. */
    public UncheckedJsonAdapter<Object> adapter(Type type, Set<? extends Annotation> annotations, String fieldName) {
        return new UncheckedJsonAdapter<>(this.moshi.adapter(type, annotations, fieldName));
    }
}
