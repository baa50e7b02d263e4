package app.table.items;

import app.settings.SettingsTable;
import app.settings2.PreferenceOption;

import com.renmetix.tzorg.R;

public final class LanguageCheckBoxItem
extends CheckBoxItem {
    public final int layoutId7;

    /**
     * A CheckBoxItem with no error provider, differing only in its language-specific layout.
     */
    public LanguageCheckBoxItem(PreferenceOption option, boolean checked, SettingsTable pickerTable) {
        super(null, option, checked, pickerTable);
        this.layoutId7 = R.layout.table_language_check_box_item;
    }

    /** The option (a channel row's tag is the channel id), under the name the channel settings read it by. */
    public final PreferenceOption getChannel() {
        return this.checkBoxState;
    }

    @Override
    public final int getLayoutRes() {
        return this.layoutId7;
    }
}
