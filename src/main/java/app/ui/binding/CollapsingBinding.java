/*
 * Abstract base for a binding whose layout has a CoordinatorLayout container and holds an
 * EditProfileViewModel. Subclasses such as TableBinding3 implement setModel to store the model and
 * flag a rebind. NONE is the constant 0.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.databinding.BindingBase;
import app.databinding.BindingComponent;
import app.settings2.EditProfileViewModel;

public abstract class CollapsingBinding extends BindingBase {
    public static final int NONE;
    public final CoordinatorLayout container;
    public EditProfileViewModel model;

    static {
        NONE = 0;
    }

    public abstract void setModel(EditProfileViewModel editProfileViewModel);

    public CollapsingBinding(BindingComponent bindingComponent, View root, CoordinatorLayout container2) {
        super(2, root, bindingComponent);
        this.container = container2;
    }
}
