package binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.databinding.BindingComponent;
import app.debug.DebugViewModel;

/** Base of the app debug screen's binding: its coordinator layout and the debug view model. */
public abstract class BindingBase extends app.databinding.BindingBase {
    public final CoordinatorLayout coordinatorLayout;
    public DebugViewModel viewModel;

    protected BindingBase(BindingComponent component, View root, CoordinatorLayout coordinatorLayout) {
        // One observed field: the sections of the screen's table.
        super(1, root, component);
        this.coordinatorLayout = coordinatorLayout;
    }

    public abstract void setViewModel(DebugViewModel viewModel);
}
