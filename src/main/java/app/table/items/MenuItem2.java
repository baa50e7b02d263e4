/*
 * Menu row with a title, a description and a local icon. It passes the provider and map through to
 * TableItem and uses the table_menu_item layout unless a subclass overrides getLayoutRes.
 */
package app.table.items;

import app.settings.ErrorMessageProvider;
import app.settings.SettingsTable;
import app.style.LocalImageResource;
import app.settings.TableItem;

import com.renmetix.tzorg.R;

import java.util.Map;

public class MenuItem2
extends TableItem {
    public final String description;
    public final LocalImageResource icon;
    public final int layoutId;

    public MenuItem2(ErrorMessageProvider errorProvider, String title, String description, LocalImageResource icon, SettingsTable menuTable, Map<String, Object> map) {
        // The map argument reaches TableItem unchanged; this class does not read it.
        super(errorProvider, menuTable, map);
        this.description = description;
        this.icon = icon;
        this.warnings.set(title);
        this.layoutId = R.layout.table_menu_item;
    }

    @Override
    public final boolean isSameContent(TableItem tableItem) {
        // Unless equals is overridden, content matches only for the same instance, the same test
        // isSameItem uses.
        return this.equals(tableItem);
    }

    @Override
    public final boolean isSameItem(TableItem tableItem) {
        return this == tableItem;
    }

    @Override
    public int getLayoutRes() {
        return this.layoutId;
    }
}
