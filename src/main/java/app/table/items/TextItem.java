/*
 * Read-only text row that hands s and s1 to KeyValueItem with no provider and a flags value of 32,
 * drawing itself with the table_text_item layout.
 */
package app.table.items;

import app.settings.SettingsTable;

import com.renmetix.tzorg.R;

public final class TextItem extends KeyValueItem {
    public final int layoutId2;

    public TextItem(String s, String s1, SettingsTable table) {
        super(null, s, s1, table, null, 32);
        layoutId2 = R.layout.table_text_item;
    }

    @Override
    public final int getLayoutRes() {
        return layoutId2;
    }
}
