package Ba;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

import com.squareup.moshi.Moshi;

/** A Moshi instance under its shrunk name: a, adapter, readerFor, forType, fromJson and withAdapter give an adapter. */
public final class I_2 {
    public final Moshi moshi;

    public I_2(Moshi moshi) {
        this.moshi = moshi;
    }

    public s_2<Object> a(Type type) {
        return new s_2<>(this.moshi.adapter(type));
    }

    public s_2<Object> adapter(Type type) {
        return a(type);
    }

    public s_2<Object> withAdapter(Type type) {
        return a(type);
    }

    public s_2<Object> readerFor(Type type) {
        return a(type);
    }

    public s_2<Object> forType(Type type) {
        return a(type);
    }

    public s_2<Object> fromJson(Type type) {
        return a(type);
    }

    /** c under the name the plugin navigation asks for it by. */
    public s_2<Object> adapter(Type type, Set<? extends Annotation> annotations, String fieldName) {
        return c(type, annotations, fieldName);
    }

    /** The adapter for the type with the given qualifier annotations, for the named field. */
    public s_2<Object> c(Type type, Set<? extends Annotation> annotations, String fieldName) {
        return new s_2<>(this.moshi.adapter(type, annotations, fieldName));
    }
}
