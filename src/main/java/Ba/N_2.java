package Ba;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import com.squareup.moshi.Types;

/** Moshi's type builders (com.squareup.moshi.Types) under the shrunk name. */
public final class N_2 {
    private N_2() {
    }

    /** The type of the raw class with the given type arguments, such as Map of String to Object. */
    public static ParameterizedType f(Type rawType, Type... typeArguments) {
        return Types.newParameterizedType(rawType, typeArguments);
    }
}
