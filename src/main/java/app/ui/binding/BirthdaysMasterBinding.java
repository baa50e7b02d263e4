package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renmetix.androidcore.grid.PagedRowsView;

import app.birthdays.BirthdaysViewModel;

/**
 * Binding of birthdays_master, the birthdays list that fragment_birthdays includes: the search
 * field (slot 1), the swipe refresh (slot 2) and the list (slot 3). The rows model is held for the
 * screen's code; no view binds an expression to it.
 */
public final class BirthdaysMasterBinding extends PagedSearchBinding {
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setRowsModel(@Nullable BirthdaysViewModel rowsModel) {
        this.rowsModel = rowsModel;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
        return false;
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
