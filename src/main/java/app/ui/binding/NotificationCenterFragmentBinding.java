/*
 * Drives the notification center screen from one NotificationCenterViewModel. Setting the model
 * marks bit 0x4, and the feed's sections and loading LiveData report through onFieldChange.
 * executeBindings reads the feed afresh, re-registers both LiveData values and pushes the sections
 * to the table and the loading state to the refresh spinner. The included empty-state binding
 * shares this binding's lifecycle owner, invalidation and pending check, and is executed in every
 * pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.notificationcenter.NotificationCenterViewModel;
import app.notificationcenter.NotificationFeed;

import com.renmetix.androidcore.engine.table.TableView;
import com.renmetix.tzorg.R;

import java.util.List;

/**
 * Binding of fragment_notification_center: the feed's sections (local field 0) fill the table,
 * its busy flag (local field 1) the refresh layout's spinner, and the included empty state
 * (notifications_empty_view) gets the view model as its item. Bits: 0x1 sections, 0x2 busy,
 * 0x4 the view model was set, 0x8 full rebind.
 */
public final class NotificationCenterFragmentBinding extends TableScreenBinding {
    public static final S1.GeneratedBindingBase.Includes sIncludes = new S1.GeneratedBindingBase.Includes(5);

    static {
        // The include sits under the view at index 1, the container, and its binding fills slot 4
        // of the five mapped slots.
        sIncludes.setIncludes(1, new String[]{"notifications_empty_view"}, new int[]{4}, new int[]{R.layout.notifications_empty_view});
    }

    public final ListItemBinding emptyView;
    public long dirtyFlags = -1L;

    public NotificationCenterFragmentBinding(View root) {
        this(root, S1.GeneratedBindingBase.mapBindings(root, 5, sIncludes, null));
    }

    private NotificationCenterFragmentBinding(View root, Object[] bindings) {
        // mapBindings' slots are 0 coordinator, 1 container, 2 refresh layout and 3 table, passed
        // on in the superclass's argument order.
        super(null, root, (CoordinatorLayout) bindings[0], (FrameLayout) bindings[1], (TableView) bindings[3], (SwipeRefreshLayout) bindings[2]);
        this.coordinator.setTag(null);
        this.container.setTag(null);
        this.swipeRefresh.setTag(null);
        this.table.setTag(null);
        this.emptyView = (ListItemBinding) bindings[4];
        // Links the included binding back to this one, so its rebind requests go through this
        // binding.
        this.emptyView.containingBinding = this;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setViewModel(NotificationCenterViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        // Property id 2 matches the variable id that setVariable accepts.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NotificationCenterViewModel viewModel = this.viewModel;
        // The feed is read with getValue and not registered, so only the sections and loading
        // LiveData inside it are observed.
        NotificationFeed feed = viewModel != null ? viewModel.feed.getValue() : null;
        // Mask 0xd is sections, view model and full rebind, so a busy change (0x2) leaves the
        // table alone. For example, after setViewModel the flags are 0x4, and all three blocks
        // run.
        if ((flags & 0xdL) != 0L) {
            LiveData sections = feed != null ? feed.getSectionLiveData() : null;
            updateLiveDataRegistration(0, sections);
            this.table.setSections(sections != null ? (List) sections.getValue() : null);
        }
        if ((flags & 0xeL) != 0L) {
            LiveData busy = feed != null ? feed.getLoading() : null;
            updateLiveDataRegistration(1, busy);
            // A missing or unset loading value counts as not refreshing.
            this.swipeRefresh.setRefreshing(busy != null && Boolean.TRUE.equals(busy.getValue()));
        }
        if ((flags & 0xcL) != 0L) {
            this.emptyView.setItem(viewModel);
        }
        // Runs on every pass, so the included view applies its own pending changes even when none
        // of this binding's bits were set.
        this.emptyView.executeBindingsInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        return this.emptyView.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }
        this.emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        if ((localFieldId != 0 && localFieldId != 1) || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Slot 0 is the sections LiveData (bit 0x1) and slot 1 the loading LiveData (bit 0x2).
            this.dirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (variableId != 2) {
            return false;
        }
        setViewModel((NotificationCenterViewModel) value);
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passes the owner on so that the included binding can observe LiveData as well.
        this.emptyView.setLifecycleOwner(owner);
    }
}
