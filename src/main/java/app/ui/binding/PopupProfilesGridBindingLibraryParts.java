/*
 * Binds a paged grid view to a page view model. setVariable stores the model under variable 2,
 * sets dirty bit 0x2 and requests a rebind. executeBindings later takes the dirty bits, reads the
 * model's style and its cells LiveData, and pushes both into the grid held in mRoot. Both methods
 * act only when mRef is 0.
 */
package app.ui.binding;

import androidx.lifecycle.LiveData;

import androidx.paging.PagedList;
import com.renmetix.androidcore.grid.PagedGridView;
import app.grid.GridStyle;
import pages.PageViewModel;

/**
 * PopupProfilesGridBinding's ref 0, the popup's grid of profiles (popup_profiles_grid), moved here
 * unchanged: no file inflates that layout, and its variable, a page view model with the grid's
 * style and cells, is a class that no file holds. The mapper's case for the layout stands in
 * DataBinderMapperImplLibraryParts. This file does not compile and stays out of the build (README).
 */
public final class PopupProfilesGridBindingLibraryParts extends S1.GeneratedBindingBase {
    /**
     * Selects which layout's bindings run. Only 0 is handled; any other value makes both methods
     * do nothing.
     */
    public int mRef;
    public Object mRoot;
    /**
     * setVariable sets bit 0x2 when the view model changes. Masks 0x7 and 0x6 decide whether the
     * cells and the style are refreshed.
     */
    public long mDirtyFlags;
    public Object mData;

    public PopupProfilesGridBindingLibraryParts(android.view.View view) {
        super(1, view, null);
    }

    @Override
    public final void executeBindings() {
        switch (mRef) {
            case 0:
                {
                    long dirtyFlags;
                    // The flags are read and cleared under the lock, so a setVariable running
                    // during this pass marks its change for the next pass instead of losing it.
                    synchronized (this) {
                        dirtyFlags = mDirtyFlags;
                        mDirtyFlags = 0L;
                    }
                    PageViewModel vm = (PageViewModel) mData;
                    // With flags 0x2, 7 & 2 = 2 refreshes the cells and 6 & 2 = 2 refreshes the
                    // style.
                    long changed = 7L & dirtyFlags;
                    PagedList cells = null;
                    GridStyle style;
                    if (changed != 0L) {
                        // A null model leaves style null, and that null is still pushed to the
                        // grid.
                        style = (dirtyFlags & 6L) != 0L && vm != null ? (GridStyle) vm.style.getValue() : null;
                        LiveData cellsLiveData;
                        if (vm != null) {
                            cellsLiveData = (LiveData) vm.cells.getValue();
                        } else {
                            cellsLiveData = null;
                        }
                        // Observes the current cells LiveData in slot 0, or with null stops
                        // observing, replacing any earlier registration.
                        updateLiveDataRegistration(0, cellsLiveData);
                        if (cellsLiveData != null) {
                            cells = (PagedList) cellsLiveData.getValue();
                        }
                    } else {
                        style = null;
                    }
                    if (changed != 0L) {
                        ((PagedGridView) mRoot).setCells(cells);
                    }
                    if ((dirtyFlags & 6L) != 0L) {
                        ((PagedGridView) mRoot).setStyle(style);
                    }
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        switch (mRef) {
            case 0:
                {
                    boolean handled;
                    // Any other variable id returns false and leaves the flags unchanged.
                    if (2 == variableId) {
                        mData = (PageViewModel) value;
                        synchronized (this) {
                            mDirtyFlags |= 2L;
                        }
                        notifyPropertyChanged(2);
                        requestRebind();
                        handled = true;
                    } else {
                        handled = false;
                    }
                    return handled;
                }
        }
        return false;
    }
}
