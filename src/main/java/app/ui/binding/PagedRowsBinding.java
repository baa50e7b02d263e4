/*
 * Abstract holder for a paged list screen's views (rows view, coordinator, progress bar and search
 * field) and for the BookmarksViewModel that a concrete binding applies through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.article.ui.BookmarksViewModel;

import com.renmetix.androidcore.grid.PagedRowsView;

public abstract class PagedRowsBinding extends S1.GeneratedBindingBase {
    public static final int DEFAULT_VALUE;
    public BookmarksViewModel mViewModel;
    public final PagedRowsView recyclerView;
    public final CoordinatorLayout coordinator;
    public final ProgressBar progressBar;
    public final SearchView searchView;

    static {
        DEFAULT_VALUE = 0;
    }

    public PagedRowsBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, PagedRowsView rowsView, CoordinatorLayout coordinatorLayout, ProgressBar progressBarView, SearchView searchWidget) {
        // Views arrive already found rather than through mapBindings; the count 3 and the binding
        // component go up unchanged.
        super(3, _root, _bindingComponent);
        this.recyclerView = rowsView;
        this.coordinator = coordinatorLayout;
        this.progressBar = progressBarView;
        this.searchView = searchWidget;
    }

    public abstract void setViewModel(BookmarksViewModel BookmarksViewModel);
}
