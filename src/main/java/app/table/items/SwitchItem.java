package app.table.items;

import android.view.View;

import androidx.databinding.ObservableBoolean;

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
    /** Whether the row shows the selection highlight when tapped; the profile table turns it off. */
    public final ObservableBoolean selectable = new ObservableBoolean(true);

    public SwitchItem(ErrorMessageProvider errorMessageProvider, PreferenceOption option, boolean checked, SettingsTable table) {
        super(errorMessageProvider, table, null);
        this.option = option;
        visibleState.set(checked);
        warnings.set(option.label);
    }

    /** The form the profile table builds: no error provider. */
    public SwitchItem(PreferenceOption option, boolean checked, SettingsTable table) {
        this(null, option, checked, table);
    }

    /** The option, under the name the profile table reads its tag by. */
    public final PreferenceOption getCheckBoxState() {
        return option;
    }

    /** Whether the row is enabled (enabledState). */
    public final boolean getEnabled() {
        return enabledState.get();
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
