/*
 * Holds the coordinator, progress bar and table view of a table screen and the bound table model,
 * and leaves binding that model to a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.settings2.ProfileTableViewModel;
import com.renmetix.androidcore.engine.table.TableView;

/** Binding base for table feature screen data. */
public abstract class TableBinding extends S1.GeneratedBindingBase {
    public static final int DEFAULT_VALUE;
    public final CoordinatorLayout coordinatorLayout;
    public ProfileTableViewModel tableModel;
    public final TableView tableView;

    public final ProgressBar progressBar;

    static {
        // DEFAULT_VALUE is set to 0 once, when the class is initialized.
        DEFAULT_VALUE = 0;
    }

    public TableBinding(androidx.databinding.DataBindingComponent component, View root, CoordinatorLayout coordinatorLayout, ProgressBar progressBar,
                          TableView tableView) {
        super(2, root, component);
        this.coordinatorLayout = coordinatorLayout;
        this.progressBar = progressBar;
        this.tableView = tableView;
    }

    /**
     * Abstract. The constructor does not set tableModel, so it stays null until a subclass stores
     * one.
     */
    public abstract void setTableModel(ProfileTableViewModel tableModel);
}
