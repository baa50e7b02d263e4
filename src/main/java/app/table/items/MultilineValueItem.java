/*
 * Multi-line variant of SimpleTextItem that keeps that class's title and value handling and swaps
 * in the table_edit_key_multiline_value_item layout.
 */
package app.table.items;

import app.search2.ChildContext;
import app.settings.ErrorMessageProvider;
import app.settings.SettingsTable;

import com.renmetix.tzorg.R;

public final class MultilineValueItem
extends SimpleTextItem {
    public final int layoutId8;

    /**
     * For example, mask 6 keeps the provider but passes null for both title and value.
     */
    public MultilineValueItem(ErrorMessageProvider errorMessageProvider, String title, String value, SettingsTable settingsTable, int defaultsMask) {
        // bits 0x1, 0x2 and 0x4 of the mask replace the matching argument with null
        super((defaultsMask & 1) != 0 ? null : errorMessageProvider,
                (defaultsMask & 2) != 0 ? null : title,
                (defaultsMask & 4) != 0 ? null : value,
                settingsTable);
        ChildContext context = settingsTable.context;
        new ThemedTextStyle(context, null, null, 1);
        this.layoutId8 = R.layout.table_edit_key_multiline_value_item;
    }

    @Override
    public final int getLayoutRes() {
        return this.layoutId8;
    }
}
