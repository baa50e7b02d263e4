/*
 * Edit row for numeric input that keeps KeyValueEditItem's title, value and error handling and
 * swaps in the table_edit_key_number_value_item layout.
 */
package app.table.items;

import app.settings.ErrorMessageProvider;
import app.settings.SettingsTable;

import com.renmetix.tzorg.R;

public final class NumberValueEditItem
extends KeyValueEditItem {
    public final int layoutId6;

    public NumberValueEditItem(ErrorMessageProvider errorMessageProvider, String title, String value, SettingsTable settingsTable) {
        // The base constructor also sets the base layoutId, but getLayoutRes here returns
        // layoutId6 instead.
        super(errorMessageProvider, title, value, settingsTable);
        this.layoutId6 = R.layout.table_edit_key_number_value_item;
    }

    @Override
    public final int getLayoutRes() {
        return this.layoutId6;
    }
}
