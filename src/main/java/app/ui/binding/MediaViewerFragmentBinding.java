/*
 * Binds no expressions. mDirtyFlags only records whether a pass is pending, and executeBindings
 * clears it without touching any view. setVariable accepts the view model by its type rather than
 * by variable id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.renmetix.tzorg.R;

import app.mediaviewer.MediaViewerViewModel;

/**
 * The binding of fragment_mediaviewer: the app bar with its toolbar over the pager of media pages.
 * The layout binds no expressions; the view model is kept for the fragment's setup.
 */
public class MediaViewerFragmentBinding extends S1.GeneratedBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The toolbar is mapped at index 2.
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    public final AppBarLayout appBarLayout;
    public final Toolbar toolbar;
    public final ViewPager2 pagerView;
    public MediaViewerViewModel viewModel;
    /**
     * Starts at 0, so nothing is pending until invalidateAll sets bit 1.
     */
    public long mDirtyFlags;

    public MediaViewerFragmentBinding(Object bindingComponent, View root, AppBarLayout appBarLayout, Toolbar toolbar, ViewPager2 pagerView) {
        super(0, root, bindingComponent);
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
        this.pagerView = pagerView;
    }

    public void setViewModel(MediaViewerViewModel viewModel) {
        // Stores the model without marking a bit or requesting a rebind, because no view reads it.
        this.viewModel = viewModel;
    }

    @Override
    public final void executeBindings() {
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
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No slot is observed, so every field change is ignored.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Any variable id matches when the value is a MediaViewerViewModel. A null value fails the
        // instanceof check and returns false.
        if (value instanceof MediaViewerViewModel) {
            setViewModel((MediaViewerViewModel) value);
            return true;
        }
        return false;
    }
}
