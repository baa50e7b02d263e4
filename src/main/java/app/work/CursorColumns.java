package app.work;

import android.content.Context;
import android.util.TypedValue;

/** Shared helpers under one name. */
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

    /** A value built by initializer on first use, once, under a lock: kotlin's lazy. */
    public static lazy.LazyValue lazy(kotlin.jvm.functions.Function0 initializer) {
        return new lazy.LazyValue(initializer);
    }

    /** The same lazy value, under the other name that some of the code calls. */
    public static lazy.LazyValue lazyOf(kotlin.jvm.functions.Function0 initializer) {
        return lazy(initializer);
    }

    /** Room's column lookup: the index of name in cursor, or -1 when the cursor has no such column. */
    public static int getColumnIndex(android.database.Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndex(cursor, name);
    }

    /** Room's column lookup for generated queries: the index of name; throws when it is missing. */
    public static int getColumnIndexOrThrow(android.database.Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /** The same lookup under the other name that the generated queries call. */
    public static int columnIndex(android.database.Cursor cursor, String name) {
        return getColumnIndexOrThrow(cursor, name);
    }

    /** The same lookup under a third name. */
    public static int columnIndexOrThrow(android.database.Cursor cursor, String name) {
        return getColumnIndexOrThrow(cursor, name);
    }
}
