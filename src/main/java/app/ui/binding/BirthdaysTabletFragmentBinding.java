package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.renmetix.tzorg.R;

import app.birthdays.BirthdaysViewModel;

/**
 * Binding of fragment_birthdays on tablets: root (0), the divider (1), the included birthdays list (2) and the detail pane's navigation host (3, found by id). The birthdays model is handed on to the included list.
 * Bits: 0x1 the model, 0x2 everything.
 */
public final class BirthdaysTabletFragmentBinding extends ItemBinding {
    public static final S1.q_2.Includes sIncludes = new S1.q_2.Includes(4);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"birthdays_master"}, new int[]{2}, new int[]{R.layout.birthdays_master});
        sViewsWithIds.put(R.id.detail_nav_host_fragment, 3);
    }

    /** The mapper's form: it maps the views itself and then tags, links and invalidates. */
    public BirthdaysTabletFragmentBinding(S1.f_2 bindingComponent, View root, PagedSearchBinding birthdaysBinding, View dividerView) {
        super(bindingComponent, root, birthdaysBinding, dividerView);
    }

    public BirthdaysTabletFragmentBinding(View root) {
        this(root, S1.q_2.p(root, 4, sIncludes, sViewsWithIds));
    }

    private BirthdaysTabletFragmentBinding(View root, Object[] bindings) {
        super(null, root, (PagedSearchBinding) bindings[2], (View) bindings[1]);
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
