package app.work;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Kotlin's lazy under its shrunk name: B makes a value computed on first use, once. */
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

    /** Room's getColumnIndexOrThrow under its shrunk name: the index of name in cursor. */
    public static int u(android.database.Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
