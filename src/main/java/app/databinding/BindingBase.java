package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings that use the real ViewDataBinding member names.
 */
public abstract class BindingBase extends ViewDataBinding {
    /** The platform's API level, public where ViewDataBinding keeps its own package-private. */
    public static final int SDK_INT = android.os.Build.VERSION.SDK_INT;
    /** The same level under the name the comments screen's binding reads. */
    public static final int sdkInt = SDK_INT;

    protected BindingBase(int localFieldCount, View root, BindingComponent component) {
        super(component, root, localFieldCount);
    }

    /** Public, so that DataBinderMapperImpl can attach the bindings it builds to their root. */
    @Override
    public void setRootTag(View root) {
        super.setRootTag(root);
    }

    /** Finds the bound views (and included bindings) under root. */
    public static Object[] mapBindings(View root, int count, ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(null, root, count, includes, viewsWithIds);
    }
}
