package app.ui.binding;

import android.view.View;

import com.renmetix.tzorg.R;

import app.databinding.BindingComponent;
import app.includes.PropertyMapping;
import androidx.lifecycle.LifecycleOwner;
import app.profile.search.PeopleFinderViewModel;

/**
 * Wraps the included people_finder_master layout and forwards its view model to it. Bits: 0x1
 * included binding changed, 0x2 view model, 0x4 everything.
 */
public final class PeopleFinderMasterBindingImpl extends PeopleFinderBinding {

    public static final PropertyMapping sIncludes = new PropertyMapping(2);
    public long mDirtyFlags;

    static {
        // Layout index 0 includes people_finder_master at view index 1.
        String[] includeLayouts = {"people_finder_master"};
        sIncludes.setIncludes(0, new int[]{1}, new int[]{R.layout.people_finder_master}, includeLayouts);
    }

    @Override
    public final void setViewModel(PeopleFinderViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PeopleFinderViewModel vm = mViewModel;
        // The child gets the model only when the model or everything changed. Its pending bindings
        // are flushed on every pass, so its own changes apply even when this binding has none.
        if ((dirtyFlags & 6L) != 0L) {
            peopleFinderMaster.setViewModel(vm);
        }
        peopleFinderMaster.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Also pending when only the included binding has changes.
        if (peopleFinderMaster.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Invalidates the included binding as well, so both rebind in full.
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        peopleFinderMaster.invalidateAll();
        requestRebind();
    }

    /**
     * No mask in executeBindings reads bit 0x1. It only marks this binding pending, so the next
     * pass flushes the child.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        PeopleFinderListView binding = (PeopleFinderListView) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Forwarded so the included layout observes with the same owner.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        peopleFinderMaster.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (2 == variableId) {
            setViewModel((PeopleFinderViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public PeopleFinderMasterBindingImpl(BindingComponent bindingComponent, View root, PeopleFinderListView resultsView, View separatorView) {
        super(bindingComponent, root, resultsView, separatorView);
    }
}
