package S1;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

/**
 * The binding base of the generated binding classes: the real ViewDataBinding, with the shrunk
 * member names that the bindings use mapped onto the real members.
 */
public abstract class q_2 extends ViewDataBinding {
    /** The SDK level the bindings test against. */
    public static final int x = Build.VERSION.SDK_INT;

    /** The same level under the library's name, which the bindings read as q_2.SDK_INT. */
    public static final int SDK_INT = x;

    /** The root view. */
    public final View n;

    /** The binding that includes this one; a rebind request goes up to it. */
    public q_2 t;

    /**
     * The including binding under the name other bindings set it by, whatever its base: a rebind
     * request goes up to it, and its own pass executes this binding's pending bindings.
     */
    public ViewDataBinding containingBinding;

    protected q_2(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
        this.n = root;
    }

    /** {@link #p} under the real binding's name, without a binding component. */
    public static Object[] mapBindings(View root, int count, ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return p(root, count, includes, viewsWithIds);
    }

    /** Finds the bound views (and included bindings) under root: ViewDataBinding.mapBindings. */
    public static Object[] p(View root, int count, ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(null, root, count, includes, viewsWithIds);
    }

    public static int u(Integer value) {
        return safeUnbox(value);
    }

    public static boolean v(Boolean value) {
        return safeUnbox(value);
    }

    // A binding overrides either the shrunk names below or the real ones that hand on to them.

    public void j() {
    }

    public boolean m() {
        return false;
    }

    public void n() {
    }

    public boolean q(int localFieldId, int fieldId, Object object) {
        return false;
    }

    public boolean y(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
        j();
    }

    @Override
    public boolean hasPendingBindings() {
        return m();
    }

    @Override
    public void invalidateAll() {
        n();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return onFieldChange(localFieldId, fieldId, object);
    }

    /** The real hook in the argument order that the bindings write it in; hands on to q. */
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return q(localFieldId, fieldId, object);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return y(variableId, value);
    }

    @Override
    protected void requestRebind() {
        if (t != null) {
            t.requestRebind();
        } else if (containingBinding instanceof app.databinding.BindingBase) {
            ((app.databinding.BindingBase) containingBinding).requestRebind();
        } else {
            super.requestRebind();
        }
    }

    public final void s() {
        requestRebind();
    }

    public final void i(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    /** An included binding's own pass, run by its including binding's (the library's executeBindingsOn). */
    public final void k() {
        executeBindingsOn(this);
    }

    /** The included bindings' pass under the name their including bindings call it by. */
    public final void executeBindingsInternal() {
        executeBindingsOn(this);
    }

    public final void x(View root) {
        setRootTag(root);
    }

    /** Open to the layout mapper, which tags the root of each binding it builds. */
    @Override
    public void setRootTag(View root) {
        super.setRootTag(root);
    }

    public final boolean A(int localFieldId, Observable observable) {
        return updateRegistration(localFieldId, observable);
    }

    public final boolean z(int localFieldId, LiveData<?> liveData) {
        return updateLiveDataRegistration(localFieldId, liveData);
    }

    /** Hands on to w, which the bindings with included ones override to pass the owner on. */
    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        w(owner);
    }

    public void w(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
    }

    /** The included layouts of a binding, open to the shrunk J8.C_2 (the real class is protected). */
    public static class Includes extends IncludedLayouts {
        public Includes(int bindingCount) {
            super(bindingCount);
        }
    }
}
