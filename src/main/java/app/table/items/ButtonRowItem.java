/*
 * Settings-table row that shows a button and holds the Function1 action for it, always using the
 * row_button_table_item layout.
 */
package app.table.items;

import app.debug.MessageEntity;
import app.settings.ErrorMessageProvider;
import app.settings.SettingsTable;
import app.settings.TableItem;

import com.renmetix.tzorg.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonRowItem extends TableItem {
    public final Function1 action;
    public final int layoutId;

    // Bit 1 of flags drops the kind, bit 4 drops the action.
    public ButtonRowItem(MessageEntity kind, SettingsTable table, Function1 action, int flags) {
        this((flags & 1) != 0 ? null : kind, table, (flags & 4) != 0 ? null : action);
    }

    @Override
    public final boolean isSameContent(TableItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Content matches when the other row is a ButtonRowItem whose warnings and errors equal
        // this one's; the action is not compared, so two rows differing only in action compare
        // equal here.
        return other instanceof ButtonRowItem && Intrinsics.areEqual(warnings, other.warnings) && Intrinsics.areEqual(errors, other.errors);
    }

    @Override
    public final boolean isSameItem(TableItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Identity is the label: rows with equal labels are taken for the same item.
        return other instanceof ButtonRowItem && Intrinsics.areEqual(other.label, label);
    }

    @Override
    public final int getLayoutRes() {
        return layoutId;
    }

    public ButtonRowItem(ErrorMessageProvider provider, SettingsTable table, Function1 action) {
        super(provider, table, null);
        Intrinsics.checkNotNullParameter(table, "table");
        this.action = action;
        layoutId = R.layout.row_button_table_item;
    }
}
