package S1;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding base of the generated binding classes: the real ViewDataBinding, with the members
 * that the bindings and the layout mapper reach from outside made public, and the including
 * binding that a rebind request goes up to.
 */
public abstract class GeneratedBindingBase extends ViewDataBinding {
    /** The SDK level the bindings test against, public where ViewDataBinding keeps its own private. */
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    /**
     * The binding that includes this one, whatever its base: a rebind request goes up to it, and
     * its own pass executes this binding's pending bindings.
     */
    public ViewDataBinding containingBinding;

    protected GeneratedBindingBase(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    /** Finds the bound views (and included bindings) under root: ViewDataBinding.mapBindings, without a binding component. */
    public static Object[] mapBindings(View root, int count, ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(null, root, count, includes, viewsWithIds);
    }

    // A binding overrides the hooks below that it binds with.

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return onFieldChange(localFieldId, fieldId, object);
    }

    /** The real hook in the argument order that the bindings write it in. */
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /** Public, so that an included binding's request reaches the including one. */
    @Override
    public void requestRebind() {
        if (containingBinding instanceof GeneratedBindingBase) {
            ((GeneratedBindingBase) containingBinding).requestRebind();
        } else if (containingBinding instanceof app.databinding.BindingBase) {
            ((app.databinding.BindingBase) containingBinding).requestRebind();
        } else {
            super.requestRebind();
        }
    }

    /** An included binding's own pass, run by its including binding's (the library's executeBindingsOn). */
    public final void executeBindingsInternal() {
        executeBindingsOn(this);
    }

    /** Open to the layout mapper, which tags the root of each binding it builds. */
    @Override
    public void setRootTag(View root) {
        super.setRootTag(root);
    }

    /** The included layouts of a binding, open to the layout mapper (the real class is protected). */
    public static class Includes extends IncludedLayouts {
        public Includes(int bindingCount) {
            super(bindingCount);
        }
    }
}
