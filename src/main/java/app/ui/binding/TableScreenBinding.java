/*
 * Declares the abstract binding for a table screen backed by NotificationCenterViewModel, with
 * final references to its coordinator, container, TableView and swipe-refresh layout. The
 * constructor only stores these views and hands the root, the component and an int to the base
 * class. Setting the view model is left to a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.notificationcenter.NotificationCenterViewModel;
import com.renmetix.androidcore.engine.table.TableView;

public abstract class TableScreenBinding extends S1.GeneratedBindingBase {

    public final CoordinatorLayout coordinator;

    public final FrameLayout container;

    public final TableView table;

    public final SwipeRefreshLayout swipeRefresh;

    public NotificationCenterViewModel viewModel;

    public TableScreenBinding(final androidx.databinding.DataBindingComponent component, final View root, final CoordinatorLayout coordinator, final FrameLayout container, final TableView table, final SwipeRefreshLayout swipeRefresh) {
        super(3, root, component);
        this.coordinator = coordinator;
        this.container = container;
        this.table = table;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setViewModel(final NotificationCenterViewModel viewModel);

    /**
     * Always 0; assigned in the static initializer rather than at the declaration.
     */
    public static final int LAYOUT_INDEX;
    static {
        LAYOUT_INDEX = 0;
    }

}
