package binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.renmetix.androidcore.grid.PagedGridView;

import app.includes.PropertyMapping;
import app.profile.search.PeopleFinderViewModel;
import app.ui.binding.ArticleMagazinePagerView;
import com.renmetix.tzorg.R;
import app.ui.binding.PeopleFinderListView;

/**
 * Binding of people_finder_master, the people list that the people finder screen includes: the
 * search field (slot 1), the list of profiles (slot 2) and the collapsing navbar (slot 3), which
 * shows the view model's page state (its title and the birthdays button), and the empty state's
 * title (slot 4) and message (slot 5). The view model is held for the including binding, which
 * hands it on.
 */
public final class PeopleFinderMasterViewBinding extends PeopleFinderListView {
    public final SearchView searchView;
    public final PagedGridView profilesList;
    public final ArticleMagazinePagerView navbarBinding;
    public final TextView emptyTitle;
    public final TextView emptyMessage;
    public PeopleFinderViewModel mViewModel;
    public long mDirtyFlags = -1L;

    private static final PropertyMapping INCLUDES = new PropertyMapping(6);

    static {
        INCLUDES.setIncludes(0, new int[]{3}, new int[]{R.layout.default_collapsing_navbar}, new String[]{"default_collapsing_navbar"});
    }

    public PeopleFinderMasterViewBinding(View root) {
        this(root, S1.GeneratedBindingBase.mapBindings(root, 6, INCLUDES, null));
    }

    private PeopleFinderMasterViewBinding(View root, Object[] bindings) {
        super(null, root, 0);
        searchView = (SearchView) bindings[1];
        profilesList = (PagedGridView) bindings[2];
        navbarBinding = (ArticleMagazinePagerView) bindings[3];
        setContainedBinding(navbarBinding);
        emptyTitle = (TextView) bindings[4];
        emptyMessage = (TextView) bindings[5];
        emptyTitle.setTag(null);
        emptyMessage.setTag(null);
        ((View) bindings[0]).setTag(null);
        searchView.setTag(null);
        profilesList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setViewModel(PeopleFinderViewModel viewModel) {
        mViewModel = viewModel;
        navbarBinding.setViewModel(viewModel);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        navbarBinding.executeBindingsInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L || navbarBinding.hasPendingBindings();
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        navbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        navbarBinding.setLifecycleOwner(owner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // 2 is the viewModel variable, as in the other bindings.
        if (2 == variableId) {
            setViewModel((PeopleFinderViewModel) value);
            return true;
        }
        return false;
    }
}
