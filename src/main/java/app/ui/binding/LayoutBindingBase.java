/*
 * Abstract pass-through base that hands the local field count, root view and binding component to
 * S1.GeneratedBindingBase.
 */
package app.ui.binding;

import android.view.View;

public abstract class LayoutBindingBase extends S1.GeneratedBindingBase {
    public static final int VERSION = 0;

    public LayoutBindingBase(int localFieldCount, View view, Object bindingComponent) {
        super(localFieldCount, view, bindingComponent);
    }
}
