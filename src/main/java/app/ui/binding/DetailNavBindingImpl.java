/*
 * Binds a PeopleFinderViewModel to a detail navigation screen that wraps the people_finder_master
 * include. Each rebind passes the model to the include and tints the separator view with the
 * model's separator colour. setViewModel and setVariable set bit 2 and request a rebind,
 * invalidateAll sets bit 4, and a change reported by the include sets bit 1. executeBindings swaps
 * the bits out under the lock, acts on bits 2 and 4 only, and then flushes the include's own
 * pending work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.renmetix.tzorg.R;

import app.databinding.BindingComponent;
import app.includes.PropertyMapping;
import androidx.lifecycle.LifecycleOwner;
import app.profile.search.PeopleFinderViewModel;
import app.style.StyleKey;
import app.style.StyleResolver;
import app.widget.Bits;

public final class DetailNavBindingImpl extends PeopleFinderBinding {

    public static final PropertyMapping sIncludes = new PropertyMapping(4);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        String[] includeLayouts = {"people_finder_master"};
        sIncludes.setIncludes(0, new int[]{2}, new int[]{R.layout.people_finder_master}, includeLayouts);
        sViewsWithIds = new SparseIntArray();
        // The nav host fragment container is found by its id and given slot 3, after the include
        // in slot 2.
        sViewsWithIds.put(R.id.detail_nav_host_fragment, 3);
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
        // After setViewModel, dirty is 2 and 2 & 6 is 2, so the colour is read again. After only
        // an include change, dirty is 1 and 1 & 6 is 0, so the separator keeps its colour.
        long viewModelFlags = dirtyFlags & 6L;
        int color;
        if (viewModelFlags != 0L) {
            StyleResolver styleResolver;
            if (vm != null) {
                // The resolver comes from createRenderContext on each pass that needs it. A null
                // model or a null resolver leaves the colour at 0, and that 0 is still applied to
                // the separator.
                styleResolver = vm.createRenderContext();
            } else {
                styleResolver = null;
            }
            if (styleResolver != null) {
                color = styleResolver.getColorProperty(StyleKey.SEPARATOR_COLOR);
            } else {
                color = 0;
            }
        } else {
            color = 0;
        }
        if (viewModelFlags != 0L) {
            peopleFinderMaster.setViewModel(vm);
            Bits.applyColor(separatorView, color);
        }
        // This is called on every pass, so the include's pending changes are applied even when
        // this binding has none of its own bits in mask 6.
        peopleFinderMaster.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (peopleFinderMaster.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        peopleFinderMaster.invalidateAll();
        requestRebind();
    }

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

    public DetailNavBindingImpl(BindingComponent bindingComponent, View root, PeopleFinderListView resultsView, View separatorView) {
        super(bindingComponent, root, resultsView, separatorView);
    }
}
