/*
 * Menu row whose title goes into warnings. Its value comes from a MediatorLiveData the caller
 * supplies, shown in the table_menu_value_item layout.
 */
package app.table.items;

import app.settings.ErrorMessageProvider;
import app.settings.SettingsTable;
import app.settings.TableItem;

import com.renmetix.tzorg.R;

import java.util.Map;

import androidx.lifecycle.MediatorLiveData;

public final class MenuValueItem
extends TableItem {
    /**
     * Held for the layout to observe; this class never reads or writes it.
     */
    public final MediatorLiveData valueSource;
    public final int layoutId;

    public MenuValueItem(ErrorMessageProvider errorProvider, String title, SettingsTable pickerTable, MediatorLiveData valueSource, Map<String, Object> map) {
        super(errorProvider, pickerTable, map);
        this.valueSource = valueSource;
        this.warnings.set(title);
        this.layoutId = R.layout.table_menu_value_item;
    }

    @Override
    public final int getLayoutRes() {
        return this.layoutId;
    }
}
