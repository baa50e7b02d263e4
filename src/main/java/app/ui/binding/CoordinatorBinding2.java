/*
 * Abstract base for a binding rooted in a CoordinatorLayout. It keeps that layout and a public
 * SettingsViewModel slot, and leaves setModel to subclasses. It passes 1, the root view and the
 * component to BindingBase.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.databinding.BindingBase;
import app.databinding.BindingComponent;
import app.settings2.SettingsViewModel;

public abstract class CoordinatorBinding2 extends BindingBase {
    /**
     * Always 0; it is assigned once in the static initializer.
     */
    public static final int sDefaultId;
    public SettingsViewModel model;
    public final CoordinatorLayout layout;

    static {
        sDefaultId = 0;
    }

    public CoordinatorBinding2(BindingComponent component, View view, CoordinatorLayout coordinatorLayout) {
        super(1, view, component);
        this.layout = coordinatorLayout;
    }

    public abstract void setModel(SettingsViewModel model);
}
