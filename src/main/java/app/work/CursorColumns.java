package app.work;

import android.content.Context;
import android.database.Cursor;
import android.util.TypedValue;
import androidx.room.util.CursorUtil;
import app.converter.ConversationType;

/** Shared helpers under one name: theme booleans, lazy values and the DAOs' cursor columns. */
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

    /** A value built by initializer on first use, with the given thread-safety mode: kotlin's lazy. */
    public static kotlin.Lazy lazy(kotlin.LazyThreadSafetyMode mode, kotlin.jvm.functions.Function0 initializer) {
        return kotlin.LazyKt.lazy(mode, initializer);
    }

    /** The same lazy value, under the other name that some of the code calls. */
    public static lazy.LazyValue lazyOf(kotlin.jvm.functions.Function0 initializer) {
        return lazy(initializer);
    }

    /** The index of the column name in cursor, or -1 when the cursor has none (Room's CursorUtil). */
    public static int getColumnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }

    /** The index of the column name in cursor; throws IllegalArgumentException when it has none. */
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /** getColumnIndexOrThrow under the name that the generated queries call. */
    public static int columnIndex(Cursor cursor, String name) {
        return getColumnIndexOrThrow(cursor, name);
    }

    /** getColumnIndexOrThrow under its other name. */
    public static int columnIndexOrThrow(Cursor cursor, String name) {
        return getColumnIndexOrThrow(cursor, name);
    }

    /** The conversation type stored in a "type" column by its value ("personal", "group"). */
    public static ConversationType toConversationType(String value) {
        return ConversationType.fromValue(value);
    }
}
