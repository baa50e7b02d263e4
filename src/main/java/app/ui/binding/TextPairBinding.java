/*
 * A binding with no bound variables whose dirty-bit methods only track whether a rebind was
 * requested; VIEW_ID_MAP assigns slots 1 and 2 to the two text view ids.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.renmetix.tzorg.R;

/**
 * Binds no variables. executeBindings() only clears the pending bits and writes no view.
 */
public final class TextPairBinding extends LayoutBindingBase {

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    public long dirtyFlags;

    static {
        VIEW_ID_MAP.put(R.id.textView1, 1);
        VIEW_ID_MAP.put(R.id.textView2, 2);
    }

    public TextPairBinding(final int bindingCount, final View root, final Object data) {
        super(bindingCount, root, data);
    }

    /**
     * Sets 0x1 as the only pending bit; executeBindings() clears it without binding anything.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and reports it as set, while storing nothing and requesting no
        // rebind.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        // Clearing under the same lock that invalidateAll uses makes hasPendingBindings report
        // false until the next invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
