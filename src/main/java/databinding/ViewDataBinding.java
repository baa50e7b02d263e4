package databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

/**
 * The binding base under the code's name: the app's base S1.GeneratedBindingBase (the real
 * ViewDataBinding), with the static helpers that the code calls by their own names.
 */
public abstract class ViewDataBinding extends S1.GeneratedBindingBase {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    protected ViewDataBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    public static Object[] mapBindings(View root, int count, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return S1.GeneratedBindingBase.mapBindings(root, count, includes, viewsWithIds);
    }

    /** Inflates a binding layout through the app's binder mapper. */
    public static <T extends androidx.databinding.ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
    }
}
