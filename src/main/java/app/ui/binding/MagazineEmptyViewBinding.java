package app.ui.binding;

import android.view.View;

import java.util.List;

import app.magazine.ArticleListViewModel;

/**
 * The binding of the magazine's empty state (magazine_empty_view), included by the magazine list:
 * its root shows once the list's cells are loaded and there are none, and stays hidden while they
 * load.
 */
public final class MagazineEmptyViewBinding extends S1.q_2 {
    public ArticleListViewModel viewModel;

    /** Bits: 0x1 the cells changed, 0x2 the view model was replaced, 0x4 full rebind. */
    public long dirtyFlags = -1L;

    public MagazineEmptyViewBinding(View root) {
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
            app.network.O_2 cells = viewModel != null ? viewModel.cells : null;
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
            setViewModel((ArticleListViewModel) value);
            return true;
        }
        return false;
    }

    public final void setViewModel(ArticleListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        i(2);
        s();
    }
}
