package K2;

import androidx.recyclerview.widget.DiffUtil;

import java.util.concurrent.ExecutorService;

/**
 * DiffUtil.ItemCallback under its shrunk name: d(old, new) tells whether two items are the same
 * item, b(old, new) whether their contents are equal. a and b are the lock and the shared
 * background executor that list differs use for diffing, created on first use by the caller.
 */
public abstract class c_2 extends DiffUtil.ItemCallback {
    public static final Object a = new Object();
    public static ExecutorService b;

    public abstract boolean d(Object oldItem, Object newItem);

    public abstract boolean b(Object oldItem, Object newItem);

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return d(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return b(oldItem, newItem);
    }
}
