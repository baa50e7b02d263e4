package app.table.items;

import android.view.View;

import app.settings.TableItem;

/** Row click helpers of the table items. */
public final class BindUtil {
    private BindUtil() {
    }

    /** A tap on a row goes to its table, which decides what choosing that row means. */
    public static void setClickListenerIfNotNull(TableItem item, View view, boolean checked) {
        item.table.onItemBound(item, view, checked);
    }
}
