package app.work;

import android.database.Cursor;
import androidx.room.util.CursorUtil;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Kotlin's lazy and Room's cursor columns under their shrunk names: B makes a value computed on
 * first use, once; t and u find a column's index (-1 when absent, or throwing).
 */
public final class E_2 {
    private E_2() {
    }

    public static nb.p_2 B(Function0 initializer) {
        Lazy lazy = LazyKt.lazy(initializer);
        return new nb.p_2() {
            @Override
            public Object getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }

    public static int t(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }

    public static int u(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
