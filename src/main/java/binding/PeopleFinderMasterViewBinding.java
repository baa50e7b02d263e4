package binding;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.renmetix.androidcore.grid.PagedGridView;

import app.profile.search.PeopleFinderViewModel;
import app.ui.binding.PeopleFinderListView;

/**
 * Binding of people_finder_master, the people list that the people finder screen includes: the
 * search field (slot 1) and the list of profiles (slot 2). The view model is held for the
 * including binding, which hands it on; no view binds an expression to it.
 */
public final class PeopleFinderMasterViewBinding extends PeopleFinderListView {
    public final SearchView searchView;
    public final PagedGridView profilesList;
    public PeopleFinderViewModel mViewModel;
    public long mDirtyFlags = -1L;

    public PeopleFinderMasterViewBinding(View root) {
        this(root, S1.q_2.p(root, 3, null, null));
    }

    private PeopleFinderMasterViewBinding(View root, Object[] bindings) {
        super(null, root, 0);
        searchView = (SearchView) bindings[1];
        profilesList = (PagedGridView) bindings[2];
        ((View) bindings[0]).setTag(null);
        searchView.setTag(null);
        profilesList.setTag(null);
        x(root);
        n();
    }

    @Override
    public final void setViewModel(PeopleFinderViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    public final void j() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void n() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean y(int variableId, Object value) {
        // 2 is the viewModel variable, as in the other bindings.
        if (2 == variableId) {
            setViewModel((PeopleFinderViewModel) value);
            return true;
        }
        return false;
    }
}
