package app.work;

import android.content.Context;
import android.util.TypedValue;

/** Shared helpers under one name; only resolveBoolean is written here so far. */
public final class CursorColumns {
    private CursorColumns() {
    }

    /** The theme's boolean for attr, or defaultValue when the theme has none. */
    public static boolean resolveBoolean(int attr, Context context, boolean defaultValue) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }

    /** The index of a column in a query's cursor, or -1 when the query has none (Room's CursorUtil). */
    public static int getColumnIndex(android.database.Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndex(cursor, name);
    }

    /** The index of a column in a query's cursor; throws when the query has none. */
    public static int getColumnIndexOrThrow(android.database.Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /** A value built by initializer on first use, once, under a lock: kotlin's lazy. */
    public static lazy.LazyValue lazy(kotlin.jvm.functions.Function0 initializer) {
        return new lazy.LazyValue(initializer);
    }

    /** A value built by initializer on first use, with the given thread-safety mode: kotlin's lazy. */
    public static kotlin.Lazy lazy(kotlin.LazyThreadSafetyMode mode, kotlin.jvm.functions.Function0 initializer) {
        return kotlin.LazyKt.lazy(mode, initializer);
    }

    /** The same lazy value, under the other name that some of the code calls. */
    public static lazy.LazyValue lazyOf(kotlin.jvm.functions.Function0 initializer) {
        return lazy(initializer);
    }
}
