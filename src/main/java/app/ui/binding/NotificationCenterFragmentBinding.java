package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.includes.PropertyMapping;
import app.notificationcenter.NotificationCenterViewModel;
import app.notificationcenter.NotificationFeed;
import com.renmetix.androidcore.engine.table.TableView;

import java.util.List;

/**
 * Binding of fragment_notification_center: the centre's feed sections (local field 0) fill the table,
 * and its busy flag (local field 1) the refresh layout's spinner; the collapsing navbar is included at
 * slot 4. Dirty bits: 1 sections changed, 2 busy changed, 4 view model set, 8 full rebind.
 */
public final class NotificationCenterFragmentBinding extends TableScreenBinding {
    public static final PropertyMapping sIncludes = new PropertyMapping(5);

    static {
        sIncludes.setIncludes(0, new int[]{4}, new int[]{com.renmetix.tzorg.R.layout.default_collapsing_navbar}, new String[]{"default_collapsing_navbar"});
    }

    public final S1.q_2 navbarBinding;
    public long dirtyFlags;

    public NotificationCenterFragmentBinding(View view) {
        this(view, S1.q_2.p(view, 5, sIncludes, null));
    }

    private NotificationCenterFragmentBinding(View view, Object[] bindings) {
        super(null, view, (CoordinatorLayout) bindings[0], (FrameLayout) bindings[1], (TableView) bindings[3], (SwipeRefreshLayout) bindings[2]);
        this.dirtyFlags = -1L;
        this.navbarBinding = (S1.q_2) bindings[4];
        if (this.navbarBinding != null) {
            this.navbarBinding.t = this;
        }
        this.coordinator.setTag(null);
        this.container.setTag(null);
        this.swipeRefresh.setTag(null);
        this.table.setTag(null);
        setRootTag(view);
        n();
    }

    @Override
    public final void setViewModel(NotificationCenterViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        s();
    }

    @Override
    public final boolean y(int variableId, Object value) {
        if (value instanceof NotificationCenterViewModel || value == null) {
            setViewModel((NotificationCenterViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        if (this.navbarBinding != null) {
            this.navbarBinding.setLifecycleOwner(owner);
        }
    }

    @Override
    public final void n() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        if (this.navbarBinding != null) {
            this.navbarBinding.invalidateAll();
        }
        s();
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.navbarBinding != null && this.navbarBinding.hasPendingBindings();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0 && localFieldId != 1) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= localFieldId == 0 ? 1L : 2L;
        }
        return true;
    }

    @Override
    public final void j() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        NotificationCenterViewModel model = this.viewModel;
        NotificationFeed feed = model != null ? model.feed.getValue() : null;
        LiveData sectionData = feed != null ? feed.getSectionLiveData() : null;
        z(0, sectionData);
        List sections = sectionData != null ? (List) sectionData.getValue() : null;
        LiveData busy = feed != null ? feed.getLoading() : null;
        z(1, busy);
        Object refreshing = busy != null ? busy.getValue() : null;
        this.table.setSections(sections);
        this.swipeRefresh.setRefreshing(Boolean.TRUE.equals(refreshing));
        if (this.navbarBinding != null) {
            this.navbarBinding.executePendingBindings();
        }
    }
}
