package app.databinding;

import android.view.View;

/** The binding base under this package's name: the same base as databinding.ViewDataBinding. */
public abstract class ViewDataBinding extends databinding.ViewDataBinding {
    protected ViewDataBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
