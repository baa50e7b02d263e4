/*
 * Editable key-value row: the title goes into warnings and the starting value is kept in value. A
 * callback is attached to errors in the constructor, and subclasses such as NumberValueEditItem
 * override getLayoutRes to swap in a different input layout.
 */
package app.table.items;

import app.settings.ErrorMessageProvider;
import app.table.ItemChangeCallback;
import app.settings.SettingsTable;
import app.settings.TableItem;

import com.renmetix.tzorg.R;

public class KeyValueEditItem
extends TableItem {
    public final String value;
    public final int layoutId;
    /** The input's hint text, shown while the value is empty; null for none. */
    public String hint;

    public KeyValueEditItem(ErrorMessageProvider errorMessageProvider, String title, String value, SettingsTable settingsTable) {
        super(errorMessageProvider, settingsTable, null);
        this.value = value;
        // The title is shown through the warnings field, not a field of its own.
        this.warnings.set(title);
        // Registered after super() so it watches this row's errors field for every later change.
        this.errors.addOnPropertyChangedCallback(new ItemChangeCallback(this, 1));
        this.layoutId = R.layout.table_edit_key_value_item;
    }

    @Override
    public final boolean isSameContent(TableItem tableItem) {
        // The comparison runs from the other item's side, so an override of equals in the other
        // item's class decides.
        return tableItem.equals(this);
    }

    @Override
    public final boolean isSameItem(TableItem tableItem) {
        return tableItem == this;
    }

    @Override
    public int getLayoutRes() {
        return this.layoutId;
    }
}
