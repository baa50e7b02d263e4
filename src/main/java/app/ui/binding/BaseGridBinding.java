package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renmetix.androidcore.grid.StandardGridView;

import index.IndexViewModel;

/**
 * The base of the index screen's binding (fragment_index): the grid, coordinator and swipe
 * refresh views and the IndexViewModel they show. It observes two values of the view model.
 */
public abstract class BaseGridBinding extends S1.GeneratedBindingBase {
    public final StandardGridView gridView;
    public final CoordinatorLayout coordinatorLayout;
    public final SwipeRefreshLayout swipeRefresh;
    public IndexViewModel viewModel;

    protected BaseGridBinding(Object bindingComponent, View root, StandardGridView gridView, CoordinatorLayout coordinatorLayout, SwipeRefreshLayout swipeRefresh) {
        super(2, root, bindingComponent);
        this.gridView = gridView;
        this.coordinatorLayout = coordinatorLayout;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setViewModel(IndexViewModel viewModel);
}
