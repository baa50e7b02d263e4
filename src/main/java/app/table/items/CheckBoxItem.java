/*
 * Table row for a check box tied to a PreferenceOption, starting with its visible state set to the
 * given checked value and its warnings text set to the option's label.
 */
package app.table.items;

import android.view.View;

import app.settings.ErrorMessageProvider;
import app.settings.SettingsTable;
import app.settings.TableItem;
import app.settings2.PreferenceOption;

import com.renmetix.tzorg.R;

import kotlin.jvm.internal.Intrinsics;

public class CheckBoxItem extends TableItem {
    public final PreferenceOption checkBoxState;
    public final boolean checked;
    public final int layoutId;

    public CheckBoxItem(ErrorMessageProvider provider, PreferenceOption option, boolean checked, SettingsTable table) {
        super(provider, table, null);
        Intrinsics.checkNotNullParameter(table, "table");
        this.checkBoxState = option;
        this.checked = checked;
        // checked is final, so only visibleState can reflect a change made after construction.
        visibleState.set(checked);
        warnings.set(option.label);
        layoutId = R.layout.table_check_box_item;
    }

    @Override
    public final boolean isSameContent(TableItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return equals(other);
    }

    @Override
    public final boolean isSameItem(TableItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Only the same instance counts as the same item, so a rebuilt row never matches its
        // predecessor.
        return this == other;
    }

    @Override
    public int getLayoutRes() {
        return layoutId;
    }

    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Click handling is delegated to BindUtil with this row, the clicked view and false.
        BindUtil.setClickListenerIfNotNull(this, view, false);
    }
}
