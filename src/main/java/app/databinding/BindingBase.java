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
    /** The same level under the name some bindings read. */
    public static final int sdkInt = SDK_INT;

    /** The binding that includes this one; a rebind request goes up to it. */
    public ViewDataBinding containingBinding;

    protected BindingBase(int localFieldCount, View root, BindingComponent component) {
        super(component, root, localFieldCount);
    }

    /** Public, so that DataBinderMapperImpl can attach the bindings it builds to their root. */
    @Override
    public void setRootTag(View root) {
        super.setRootTag(root);
    }

    /** Public, so that an included S1.GeneratedBindingBase binding hands its rebind request up to this one. */
    @Override
    public void requestRebind() {
        if (containingBinding instanceof BindingBase) {
            ((BindingBase) containingBinding).requestRebind();
        } else if (containingBinding instanceof S1.GeneratedBindingBase) {
            ((S1.GeneratedBindingBase) containingBinding).requestRebind();
        } else {
            super.requestRebind();
        }
    }

    /** The library's field-change hook, handed on to the form that the bindings write. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return onFieldChange(localFieldId, fieldId, object);
    }

    /** A change of an observed field (local field id, field id, the observed object); none by default. */
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /** Finds the bound views (and included bindings) under root. */
    public static Object[] mapBindings(View root, int count, ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(null, root, count, includes, viewsWithIds);
    }
}
