/*
 * Offline-mode table row showing a progress bar whose value lives in an ObservableInt starting at
 * 0, so setting progress updates the bound view without rebuilding the row.
 */
package app.table.items;

import androidx.databinding.ObservableInt;

import com.renmetix.tzorg.R;

import app.settings.OfflineModeTable;
import app.settings.TableItem;
import app.settings.TableItemType;

public final class ProgressBarItem extends TableItem {
    public final ObservableInt progress;
    public final int layoutId;

    public ProgressBarItem(OfflineModeTable table) {
        super(TableItemType.PROGRESS_BAR, table, null);
        progress = new ObservableInt(0);
        layoutId = R.layout.table_progress_item;
    }

    @Override
    public final int getLayoutRes() {
        return layoutId;
    }
}
