package app.table.items;

import app.settings.ErrorMessageProvider;
import app.settings.SettingsTable;

/**
 * Concrete KeyValueEditItem with the same constructor and no additions.
 */
public class SimpleTextItem extends KeyValueEditItem {
    public SimpleTextItem(ErrorMessageProvider provider, String s, String s1, SettingsTable table) {
        super(provider, s, s1, table);
    }
}
