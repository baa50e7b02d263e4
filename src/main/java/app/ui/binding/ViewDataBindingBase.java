package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.search.ui.SearchViewModel;
import com.renmetix.androidcore.grid.PagedGridView;

/**
 * Base binding of one engine's search page (fragment_search_page): the root, the result grid and
 * the layout of the empty state, and the page's view model. Subclasses implement setViewModel.
 */
public abstract class ViewDataBindingBase extends S1.q_2 {
    public final ConstraintLayout emptyLayout;
    public final PagedGridView gridView;
    public final ConstraintLayout mboundView0;
    public SearchViewModel viewModel;

    public ViewDataBindingBase(final S1.f_2 dataBindingComponent, final View view, final ConstraintLayout emptyLayout, final PagedGridView gridView, final ConstraintLayout mboundView0) {
        // Two observed values: the page's showEmptyView and cells.
        super(2, view, dataBindingComponent);
        this.emptyLayout = emptyLayout;
        this.gridView = gridView;
        this.mboundView0 = mboundView0;
    }

    public abstract void setViewModel(final SearchViewModel viewModel);
}
