/*
 * Binds a magazine fragment whose views come from an included paged grid binding. setMagazine
 * stores the ArticleListViewModel, sets a dirty bit and requests a rebind. executeBindings then
 * hands the model to the grid and flushes the grid's own pending work. The dirty bits are shared
 * state, read and written only while synchronized on this binding.
 */
package app.ui.binding;

import android.view.View;

import com.renmetix.tzorg.R;

import androidx.databinding.DataBindingComponent;
import app.article2.DataHolder;
import androidx.lifecycle.LifecycleOwner;
import app.magazine.ArticleListViewModel;

public final class MagazineFragmentBinding extends MagazineFragmentBindingBase {
    public static final DataHolder sIncludes;
    /**
     * Bit 1 marks a change reported by the included grid, bit 2 a new magazine model and bit 4 a
     * full invalidation. Only bits 2 and 4 (mask 6) push the model into the grid.
     */
    public long mDirtyFlags;

    static {
        DataHolder dataHolder = new DataHolder(2);
        sIncludes = dataHolder;
        dataHolder.setTables(0, new int[]{1}, new int[]{R.layout.fragment_magazine}, new String[]{"fragment_magazine"});
    }

    public MagazineFragmentBinding(DataBindingComponent bindings, View root, PagedGridBinding pagedGridBinding) {
        super(bindings, root, pagedGridBinding);
    }

    @Override
    public final void executeBindings() {
        long j10;
        // The flags are read and cleared under the lock, so a change that arrives while views are
        // updated sets a fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            j10 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ArticleListViewModel articleListViewModel2 = this.magazine;
        if ((j10 & 6) != 0) {
            this.pagedGridBinding.setViewModel(articleListViewModel2);
        }
        // This runs on every pass, even when only bit 1 was set, so the grid applies its own
        // pending changes after it has received the model.
        this.pagedGridBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.pagedGridBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough here because it lies inside mask 6, and the next line
            // invalidates the included grid separately.
            this.mDirtyFlags = 4L;
        }
        this.pagedGridBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangePagedGridBinding((PagedGridBinding) object, fieldId);
    }

    private boolean onChangePagedGridBinding(PagedGridBinding pagedGridBinding, int compId) {
        if (compId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.pagedGridBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setMagazine((ArticleListViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setMagazine(ArticleListViewModel magazine) {
        this.magazine = magazine;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
