/*
 * A data binding for a screen whose icon and message never change: there is nothing to bind, so
 * the dirty flag only records that a rebind was asked for, and a binding pass just clears it.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import com.renmetix.tzorg.R;

/** Binding of fragment_app_disabled: a fixed icon and message, with no variables. */
public class AppDisabledBinding extends S1.GeneratedBindingBase {
    /** The icon and the message, slots 1 and 2 after the root. */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.app_disabled_icon, 1);
        sViewsWithIds.put(R.id.app_disabled_message, 2);
    }

    /**
     * Starts at 0, because the constructor does not invalidate, so hasPendingBindings is false
     * until invalidateAll sets bit 1, the only bit ever used.
     */
    public long mDirtyFlags;

    public AppDisabledBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view changes here, so a pass only clears the pending flag.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // There are no observed fields and no variables, so every field change and every variable
        // is reported as unhandled.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }
}
