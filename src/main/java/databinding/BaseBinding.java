package databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * The binding base of the generated bindings that override the real ViewDataBinding members by
 * their own names (executeBindings, onFieldChange, setVariable ...): the real ViewDataBinding,
 * built with the arguments in the order that these bindings pass them.
 */
public abstract class BaseBinding extends androidx.databinding.ViewDataBinding {
    protected BaseBinding(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    public static Object[] mapBindings(View root, int count, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings((androidx.databinding.DataBindingComponent) null, root, count, includes, viewsWithIds);
    }
}
