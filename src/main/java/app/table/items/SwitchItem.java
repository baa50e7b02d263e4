package app.table.items;

import android.view.View;

import app.settings.ErrorMessageProvider;
import app.settings.SettingsTable;
import app.settings.TableItem;
import app.settings2.PreferenceOption;

import com.renmetix.tzorg.R;

/**
 * A row with an on/off switch: the option's label is its title (warnings) and visibleState is the
 * switch. A click flips the switch and marks the row modified, which its table's save reads.
 */
public class SwitchItem extends TableItem {
    public final PreferenceOption option;

    public SwitchItem(ErrorMessageProvider errorMessageProvider, PreferenceOption option, boolean checked, SettingsTable table) {
        super(errorMessageProvider, table, null);
        this.option = option;
        visibleState.set(checked);
        warnings.set(option.label);
    }

    /** The form with the defaults mask: no error provider. */
    public SwitchItem(PreferenceOption option, boolean checked, SettingsTable table, int defaults) {
        this(null, option, checked, table);
    }

    public void onClick(View view) {
        visibleState.set(!visibleState.get());
        modified = true;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.table_switch_item;
    }
}
