/*
 * Turns a Map.Entry with a String key into the text key=value, printing the contents of arrays
 * instead of their identity strings. INSTANCE is the one shared formatter.
 */
package app.reflect;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Arrays;
import java.util.Map;

public final class MapEntryFormatter extends Lambda implements Function1 {
    public static final MapEntryFormatter INSTANCE = new MapEntryFormatter(1);

    @Override
    public final Object invoke(Object obj) {
        String str;
        Map.Entry entry = (Map.Entry) obj;
        String key = (String) entry.getKey();
        Object value = entry.getValue();
        // Each primitive array type needs its own Arrays.toString overload; an int[] of 1 and 2
        // under key ids gives ids=[1, 2].
        if (value instanceof boolean[]) {
            str = Arrays.toString((boolean[]) value);
        } else if (value instanceof char[]) {
            str = Arrays.toString((char[]) value);
        } else if (value instanceof byte[]) {
            str = Arrays.toString((byte[]) value);
        } else if (value instanceof short[]) {
            str = Arrays.toString((short[]) value);
        } else if (value instanceof int[]) {
            str = Arrays.toString((int[]) value);
        } else if (value instanceof float[]) {
            str = Arrays.toString((float[]) value);
        } else if (value instanceof long[]) {
            str = Arrays.toString((long[]) value);
        } else if (value instanceof double[]) {
            str = Arrays.toString((double[]) value);
        } else if (value instanceof Object[]) {
            // Object arrays print one level deep, so arrays nested inside them still show as
            // identity strings.
            str = Arrays.toString((Object[]) value);
        } else {
            // A null value throws NullPointerException here, and a non-String key already fails at
            // the cast above.
            str = value.toString();
        }
        return key + "=" + str;
    }

    public MapEntryFormatter(int i) {
        super(i);
    }
}
