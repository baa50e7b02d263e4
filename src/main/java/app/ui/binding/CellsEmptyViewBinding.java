package app.ui.binding;

import android.view.View;

import java.util.List;

/**
 * The binding of a list's empty state: its root shows once the view model's cells are loaded and
 * there are none, and stays hidden while they load. One subclass per layout names the view model.
 */
public abstract class CellsEmptyViewBinding<VM> extends S1.GeneratedBindingBase {
    public VM viewModel;

    /** Bits: 0x1 the cells changed, 0x2 the view model was replaced, 0x4 full rebind. */
    public long dirtyFlags = -1L;

    protected CellsEmptyViewBinding(View root) {
        super(1, root, null);
        ((View) mapBindings(root, 1, null, null)[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The view model's cells. */
    protected abstract androidx.lifecycle.LiveData cells(VM viewModel);

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((flags & 0x7L) != 0L) {
            androidx.lifecycle.LiveData cells = viewModel != null ? cells(viewModel) : null;
            updateLiveDataRegistration(0, cells);
            List list = cells != null ? (List) cells.getValue() : null;
            getRoot().setVisibility(list != null && list.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean setVariable(int variableId, Object value) {
        if (variableId == 2) {
            setViewModel((VM) value);
            return true;
        }
        return false;
    }

    public final void setViewModel(VM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }
}
