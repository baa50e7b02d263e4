package app.ui.binding;

import android.view.View;

import java.util.List;

import index.IndexViewModel;

/**
 * The binding of the index's empty state (index_empty_view): its root shows once the index's
 * cells are loaded and there are none, and stays hidden while they load.
 */
public final class IndexEmptyViewBinding extends S1.q_2 {
    public IndexViewModel viewModel;

    /** Bits: 0x1 the cells changed, 0x2 the view model was replaced, 0x4 full rebind. */
    public long dirtyFlags = -1L;

    public IndexEmptyViewBinding(View root) {
        super(1, root, null);
        ((View) p(root, 1, null, null)[0]).setTag(null);
        x(root);
        n();
    }

    @Override
    public final void j() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((flags & 0x7L) != 0L) {
            app.network.O_2 cells = viewModel != null ? viewModel.mediator : null;
            z(0, cells);
            List list = cells != null ? (List) cells.d() : null;
            n.setVisibility(list != null && list.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void n() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean y(int variableId, Object value) {
        if (variableId == 2) {
            setViewModel((IndexViewModel) value);
            return true;
        }
        return false;
    }

    public final void setViewModel(IndexViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        i(2);
        s();
    }
}
