package app.ui.binding;

import android.view.View;

import app.databinding.ViewDataBinding;

/**
 * Abstract base that forwards local field count, root view and binding component to
 * ViewDataBinding.
 */
public abstract class LayoutBindingBase extends ViewDataBinding {
    public static final int VERSION = 0;

    public LayoutBindingBase(int localFieldCount, View view, Object bindingComponent) {
        super(localFieldCount, view, bindingComponent);
    }
}
