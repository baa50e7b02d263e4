package app.widget;

/** String and view helpers that the shrinker gathered in one class. */
public final class Bits {
    private Bits() {
    }

    /** A builder that holds the two strings, one after the other. */
    public static StringBuilder concat(String first, String second) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        return builder;
    }

    /**
     * Binds value (or NULL) to the query's argument at index and gives the CancellationSignal that
     * the query then runs with, as Room's generated DAO code does in two steps.
     */
    public static android.os.CancellationSignal bindStringAndSignal(app.transaction.SqlQuery query, int index, String value) {
        if (value == null) {
            query.bindNull(index);
        } else {
            query.bindString(index, value);
        }
        return new android.os.CancellationSignal();
    }

    /** The prefix followed by the number, as the shrinker's string helper joins them. */
    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    /**
     * A data-binding background colour: the view's background becomes a drawable of that colour,
     * as the library's binding adapter sets it.
     */
    public static void setBackgroundColor(android.view.View view, int color) {
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(view, androidx.databinding.adapters.Converters.convertColorToDrawable(color));
    }

    // The same adapter under the other names and argument orders that the bindings call.
    public static void setBackgroundColor(int color, android.view.View view) {
        setBackgroundColor(view, color);
    }

    public static void applyBackgroundColor(int color, android.view.View view) {
        setBackgroundColor(view, color);
    }

    public static void setViewColor(int color, android.view.View view) {
        setBackgroundColor(view, color);
    }

    public static void setRootBackground(int color, android.view.View view) {
        setBackgroundColor(view, color);
    }

    public static void applyColor(android.view.View view, int color) {
        setBackgroundColor(view, color);
    }

    public static void applySeparatorColor(android.view.View view, int color) {
        setBackgroundColor(view, color);
    }

    public static void setColor(android.view.View view, int color) {
        setBackgroundColor(view, color);
    }

    public static void setViewBackgroundColor(android.view.View view, int color) {
        setBackgroundColor(view, color);
    }
}
