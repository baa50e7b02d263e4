/*
 * Declares the bindings for a plugin tab screen made of a coordinator layout, a content layout and
 * a footer, each set once in the constructor; subclasses implement setViewModel to store the tab
 * controller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.plugin.web.PluginTabController;
import androidx.databinding.DataBindingComponent;
import S1.GeneratedBindingBase;

public abstract class CoordinatorBinding extends GeneratedBindingBase {
    public static final int layoutType;
    public final CoordinatorLayout coordinator;
    public final ConstraintLayout contentLayout;
    public final LinearLayout footer;
    public PluginTabController viewModel;

    static {
        layoutType = 0;
    }

    public CoordinatorBinding(DataBindingComponent bindingComponent, View root, CoordinatorLayout coordinator, ConstraintLayout contentLayout, LinearLayout footer) {
        super(1, root, bindingComponent);
        this.coordinator = coordinator;
        this.contentLayout = contentLayout;
        this.footer = footer;
    }

    public abstract void setViewModel(PluginTabController viewModel);
}
