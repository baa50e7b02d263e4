/*
 * Abstract binding base for a conversation list screen that holds a paged rows view, a coordinator
 * layout, a floating action button, an empty-state container and a swipe-to-refresh layout, all
 * fixed at construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renmetix.androidcore.grid.PagedRowsView;

import app.conversations.ConversationListViewModel;

public abstract class RowsListBindingBase extends S1.GeneratedBindingBase {
    /**
     * Public and reassignable, unlike the view fields.
     */
    public ConversationListViewModel mViewModel;
    public final PagedRowsView mGrid;
    public final CoordinatorLayout mCoordinator;
    public final FloatingActionButton mFab;
    public final FrameLayout mEmptyContainer;
    public final SwipeRefreshLayout mRefresh;

    public RowsListBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, PagedRowsView mGrid, CoordinatorLayout mCoordinator,
            FloatingActionButton mFab, FrameLayout mEmptyContainer, SwipeRefreshLayout mRefresh) {
        super(2, root, bindingComponent);
        this.mGrid = mGrid;
        this.mCoordinator = mCoordinator;
        this.mFab = mFab;
        this.mEmptyContainer = mEmptyContainer;
        this.mRefresh = mRefresh;
    }

    /**
     * Subclasses define how a new ConversationListViewModel is stored and rebound; the base only
     * holds the field.
     */
    public abstract void setViewModel(ConversationListViewModel viewModel);
}
