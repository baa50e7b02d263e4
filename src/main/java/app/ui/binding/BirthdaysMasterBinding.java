package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renmetix.androidcore.grid.PagedRowsView;

import app.birthdays.BirthdaysViewModel;
import app.ui.util.ViewUtils;
import app.listeners.RefreshListener;
import app.listeners.Refreshable;

/**
 * Binding of birthdays_master, the birthdays list that fragment_birthdays includes: the search
 * field (slot 1), the swipe refresh (slot 2) and the list (slot 3). The list shows the rows model's
 * profiles; the search field's text goes to the model's text listener, as the people finder's
 * does; a pull on the swipe refresh syncs them again (loadAsync), and the screen's code shows
 * the sync's progress. Bits: 0x1 everything, 0x2 the model, 0x4 the profiles changed.
 */
public final class BirthdaysMasterBinding extends PagedSearchBinding implements Refreshable {
    public long mDirtyFlags = -1L;

    public BirthdaysMasterBinding(View root) {
        this(root, mapBindings(null, root, 4, null, null));
    }

    private BirthdaysMasterBinding(View root, Object[] bindings) {
        super(null, root, (PagedRowsView) bindings[3], (SearchView) bindings[1], (SwipeRefreshLayout) bindings[2]);
        ((View) bindings[0]).setTag(null);
        grid.setTag(null);
        searchView.setTag(null);
        swipeRefresh.setTag(null);
        swipeRefresh.setOnRefreshListener(new RefreshListener(this, 29));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setRowsModel(@Nullable BirthdaysViewModel rowsModel) {
        this.rowsModel = rowsModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public final void refresh() {
        if (rowsModel != null) {
            rowsModel.loadAsync();
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if (dirtyFlags != 0L) {
            LiveData<?> profiles = rowsModel != null ? rowsModel.getProfiles() : null;
            updateLiveDataRegistration(0, profiles);
            grid.setCells(profiles != null ? (PagedList<?>) profiles.getValue() : null);
        }
        if ((dirtyFlags & 3L) != 0L && rowsModel != null) {
            ViewUtils.setQueryTextListener(searchView, (SearchView.OnQueryTextListener) rowsModel.headerLazy.getValue());
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // 2 is the viewModel variable, as in the other bindings.
        if (2 == variableId) {
            setRowsModel((BirthdaysViewModel) value);
            return true;
        }
        return false;
    }
}
