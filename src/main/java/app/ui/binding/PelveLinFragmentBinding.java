/*
 * Binds the likes screen's paged rows to a PelveLinViewModel's cells LiveData. setVariable accepts
 * the model, the cells report changes through onFieldChange, and executeBindings re-reads the
 * cells and hands them to the paged rows view. The dirty flags only decide whether a pass is
 * pending, because each pass redraws everything.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import app.pelvelin.PelveLinViewModel;
import com.renmetix.androidcore.grid.PagedRowsView;

/**
 * Binding of fragment_article_likes: the likes' profile cells (local field 0) fill the paged rows.
 * Dirty bits: 1 cells changed, 2 view model set, 4 full rebind.
 */
public final class PelveLinFragmentBinding extends ContentBinding {
    public long dirtyFlags;

    public PelveLinFragmentBinding(View view) {
        this(view, S1.GeneratedBindingBase.mapBindings(view, 6, null, null));
    }

    private PelveLinFragmentBinding(View view, Object[] bindings) {
        // The slots are 0 root layout, 1 coordinator (stored as guideline4), 2 paged rows, 3
        // image, 4 title and 5 subtitle. The argument order differs from the slot order.
        super(null, view, (ConstraintLayout) bindings[0], (CoordinatorLayout) bindings[1], (ImageView) bindings[3],
                (PagedRowsView) bindings[2], (TextView) bindings[4], (TextView) bindings[5]);
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.guideline4.setTag(null);
        this.imageView.setTag(null);
        this.pagedRowsView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void setViewModel(PelveLinViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // The variable id is not checked: any id is accepted when the value is a PelveLinViewModel
        // or null, and any other value is refused.
        if (value instanceof PelveLinViewModel || value == null) {
            setViewModel((PelveLinViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        // Clears the bits without reading them, because the single block below runs whatever bit
        // was set.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        PelveLinViewModel model = this.viewModel;
        LiveData cells = model != null ? model.cells : null;
        // Re-registering slot 0 on each pass moves the observation to the current model's cells,
        // or stops it when there is no model. Null cells clear the rows.
        updateLiveDataRegistration(0, cells);
        this.pagedRowsView.setCells(cells != null ? (PagedList) cells.getValue() : null);
    }
}
