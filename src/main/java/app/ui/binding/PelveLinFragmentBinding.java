package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.pelvelin.PelveLinViewModel;

import com.renmetix.androidcore.grid.PagedRowsView;

/**
 * Binding of fragment_article_likes, an article's likes: the root (slot 0), the coordinator (1)
 * around the paged rows (2), and the empty state's image (3), title (4) and subtitle (5). The
 * view model is held for the screen's code (the likes' loader fills the rows); no view binds an
 * expression to it.
 */
public final class PelveLinFragmentBinding extends ContentBinding {
    /** Bits: 0x1 the view model was set, 0x2 full rebind. */
    public long dirtyFlags = -1L;

    public PelveLinFragmentBinding(View root) {
        this(root, S1.q_2.p(root, 6, null, null));
    }

    private PelveLinFragmentBinding(View root, Object[] bindings) {
        super(null, root, (ConstraintLayout) bindings[0], (CoordinatorLayout) bindings[1], (ImageView) bindings[3], (PagedRowsView) bindings[2], (TextView) bindings[4], (TextView) bindings[5]);
        this.rootLayout.setTag(null);
        this.guideline4.setTag(null);
        this.imageView.setTag(null);
        this.pagedRowsView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        x(root);
        n();
    }

    @Override
    public final void setViewModel(PelveLinViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        i(2);
    }

    @Override
    public final void j() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            this.dirtyFlags = 0x2L;
        }
        s();
    }

    @Override
    public final boolean y(int variableId, Object value) {
        if (variableId != 2) {
            return false;
        }
        setViewModel((PelveLinViewModel) value);
        return true;
    }
}
