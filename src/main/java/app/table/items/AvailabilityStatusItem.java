/*
 * Switch row tied to an availability status held in a MutableLiveData. The switch starts on
 * exactly when that status is AWAY, and the row's errors field holds the status's getValue() text
 * as its label. A click maps the switch back onto the LiveData: AWAY when visibleState is set,
 * AVAILABLE otherwise. The LiveData is written only when the status really changes.
 */
package app.table.items;

import app.comments.CommentStore;
import i18n.StringKey;
import app.search2.ChildContext;
import app.settings2.PreferenceOption;
import app.settings.SettingsTable;
import app.settings.NavigationDestination;
import app.profiles2.AvailabilityStatus;
import utils.DrawableUtils;

import android.view.View;

import com.renmetix.tzorg.R;

import androidx.lifecycle.MutableLiveData;

public final class AvailabilityStatusItem
extends SwitchItem {
    public final MutableLiveData availabilityState;
    public final NavigationDestination statusField;
    public final String statusTitle;
    public final kotlin.Lazy statusLazy;
    public final int layoutId;

    public AvailabilityStatusItem(PreferenceOption option, SettingsTable settingsTable, MutableLiveData availabilityStatus) {
        // The checked flag comes straight from the LiveData's current value. A null value is not
        // AWAY, so with no status yet the switch starts off.
        super(null, option, availabilityStatus.getValue() == AvailabilityStatus.AWAY, settingsTable);
        this.availabilityState = availabilityStatus;
        AvailabilityStatus status = (AvailabilityStatus)availabilityStatus.getValue();
        // With no status yet the label stays unset until the first click that changes the status
        // writes one.
        if (status != null) {
            String label = status.getValue();
            this.errors.set(label);
        }
        ChildContext context = settingsTable.context;
        // The status field takes its table's style.
        this.statusField = settingsTable.getSections();
        this.statusTitle = context.getTranslations().translate(StringKey.USER_PROFILE_FIELD_AVAILABILITY_STATUS_TITLE);
        this.statusLazy = kotlin.LazyKt.lazy(new CommentStore(this, 1));
        this.layoutId = R.layout.table_profile_availability_status_item;
    }

    @Override
    public final int getLayoutRes() {
        return this.layoutId;
    }

    @Override
    public final void onClick(View view) {
        super.onClick(view);
        AvailabilityStatus status;
        // visibleState is read only after super.onClick has returned, so whatever that call left
        // in it decides the new status.
        if (this.visibleState.get()) {
            status = AvailabilityStatus.AWAY;
        } else {
            status = AvailabilityStatus.AVAILABLE;
        }
        MutableLiveData state = this.availabilityState;
        // The comparison skips a redundant LiveData write and label reset. For example, a click
        // that leaves visibleState false while the status is already AVAILABLE changes nothing.
        if (status != state.getValue()) {
            DrawableUtils.setValue(state, status);
            String label = status.getValue();
            this.errors.set(label);
        }
    }
}
