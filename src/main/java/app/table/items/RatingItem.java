/*
 * Rating row with a maximum rating and a mutable rating that starts at 0.
 */
package app.table.items;

import androidx.databinding.Observable;
import app.settings.SettingsTable;
import app.settings.TableItem;

import com.renmetix.tzorg.R;

import kotlin.jvm.internal.Intrinsics;

public final class RatingItem extends TableItem implements Observable {
    public final int maxRating;
    public float rating;
    public final int layoutId;

    public RatingItem(Integer integer, SettingsTable table) {
        super(null, table, null);
        Intrinsics.checkNotNullParameter(table, "table");
        // maxRating defaults to 5 when integer is null and is capped at 10: null gives 5, 7 gives
        // 7, 12 gives 10; there is no lower bound, so 0 or negatives pass through.
        this.maxRating = Math.min(integer != null ? integer.intValue() : 5, 10);
        this.rating = 0;
        layoutId = R.layout.table_rating_item;
    }

    @Override
    public final boolean isSameContent(TableItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return equals(other);
    }

    @Override
    public final void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    }

    @Override
    public final boolean isSameItem(TableItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return this == other;
    }

    @Override
    public final void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    }

    @Override
    public final int getLayoutRes() {
        return layoutId;
    }
}
