package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.renmetix.tzorg.R;

import app.birthdays.BirthdaysViewModel;

/**
 * Binding of fragment_birthdays on phones: root (0) and the included birthdays list (1). The birthdays model is handed on to the included list.
 * Bits: 0x1 the model, 0x2 everything.
 */
public final class BirthdaysFragmentBinding extends ItemBinding {
    public static final S1.q_2.Includes sIncludes = new S1.q_2.Includes(2);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"birthdays_master"}, new int[]{1}, new int[]{R.layout.birthdays_master});
    }

    /** The mapper's form: it maps the views itself and then tags, links and invalidates. */
    public BirthdaysFragmentBinding(S1.f_2 bindingComponent, View root, PagedSearchBinding birthdaysBinding, View dividerView) {
        super(bindingComponent, root, birthdaysBinding, dividerView);
    }

    public BirthdaysFragmentBinding(View root) {
        this(root, S1.q_2.p(root, 2, sIncludes, sViewsWithIds));
    }

    private BirthdaysFragmentBinding(View root, Object[] bindings) {
        super(null, root, (PagedSearchBinding) bindings[1], null);
        ((View) bindings[0]).setTag(null);
        if (anchor != null) {
            anchor.setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setItem(BirthdaysViewModel item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 3L) != 0L) {
            holder.setRowsModel(item);
        }
        holder.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return holder.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        holder.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        holder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // 1 is the item variable.
        if (1 == variableId) {
            setItem((BirthdaysViewModel) value);
            return true;
        }
        return false;
    }
}
