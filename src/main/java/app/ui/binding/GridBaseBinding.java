/*
 * Abstract binding for the fragment_latest_reactions layout: it keeps the grid, coordinator
 * layout, container frame and swipe-refresh views handed in by a concrete subclass, plus a
 * LatestReactionsViewModel that the subclass's setViewModel fills.
 */
package app.ui.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.reactions.LatestReactionsViewModel;
import com.renmetix.androidcore.grid.StandardGridView;

public abstract class GridBaseBinding extends S1.GeneratedBindingBase {

    public LatestReactionsViewModel viewModel;

    /**
     * Final, so each view reference is fixed by the constructor and kept for the binding's life.
     */
    public final StandardGridView gridView;
    public final CoordinatorLayout coordinatorLayout;
    public final FrameLayout containerLayout;
    public final SwipeRefreshLayout swipeRefresh;
    public GridBaseBinding(androidx.databinding.DataBindingComponent component, View root,
                           StandardGridView gridView, CoordinatorLayout coordinatorLayout,
                           FrameLayout containerLayout, SwipeRefreshLayout swipeRefresh) {
        super(3, root, component);
        this.gridView = gridView;
        this.coordinatorLayout = coordinatorLayout;
        this.containerLayout = containerLayout;
        this.swipeRefresh = swipeRefresh;
    }

    public static final int DEFAULT_FLAGS = 0x0;
    public abstract void setViewModel(LatestReactionsViewModel viewModel);

    /** Inflates fragment_latest_reactions and binds it. */
    public static GridBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return databinding.ViewDataBinding.inflateInternal(inflater, com.renmetix.tzorg.R.layout.fragment_latest_reactions, root, attachToRoot);
    }
}
