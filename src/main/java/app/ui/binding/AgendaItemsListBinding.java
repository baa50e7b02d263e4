/*
 * Keeps a channel's paged grid and its empty state in step with one presenter. setPresenter marks
 * the presenter bit and schedules a pass. executeBindings points observed slot 0 at the
 * presenter's pagingFlow, so each new list that flow emits comes back through onFieldChange as the
 * cells bit, and the next pass hands the list to the grid. The included empty view gets the
 * presenter only when it is replaced, but its own queued changes run on every pass. Invalidation
 * and pending checks reach it as well.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.paging.PagedList;

import agenda.AgendaChannelViewModel;
import com.renmetix.androidcore.grid.PagedGridView;
import com.renmetix.tzorg.R;

/**
 * Binds one agenda channel's list (fragment_agenda_items_list) to its AgendaChannelViewModel, the
 * presenter: the paged grid shows the presenter's grouped cells, and the included empty view
 * (InnerLayoutBinding2) gets the same presenter as its card model.
 */
public final class AgendaItemsListBinding extends S1.GeneratedBindingBase {
    public static final S1.GeneratedBindingBase.Includes sIncludes = new S1.GeneratedBindingBase.Includes(3);

    static {
        // The root view (binding 0) includes agenda_empty_view, whose binding lands at index 2 of
        // the mapped array.
        sIncludes.setIncludes(0, new String[] {"agenda_empty_view"}, new int[] {2}, new int[] {R.layout.agenda_empty_view});
    }

    public final PagedGridView gridView;
    public final InnerLayoutBinding2 emptyViewBinding;
    public AgendaChannelViewModel presenter;

    /** Bits: 0x1 the cells changed, 0x2 the presenter was replaced, 0x4 full rebind. */
    public long dirtyFlags = -1L;

    public AgendaItemsListBinding(View root) {
        this(root, S1.GeneratedBindingBase.mapBindings(root, 3, sIncludes, null));
    }

    private AgendaItemsListBinding(View root, Object[] bindings) {
        // One observed slot: the presenter's pagingFlow.
        super(1, root, null);
        ((View) bindings[0]).setTag(null);
        this.gridView = (PagedGridView) bindings[1];
        this.gridView.setTag(null);
        this.emptyViewBinding = (InnerLayoutBinding2) bindings[2];
        setContainedBinding(this.emptyViewBinding);
        setRootTag(root);
        // invalidateAll also invalidates the included empty view, so that field must be assigned
        // before this call.
        invalidateAll();
    }

    public static AgendaItemsListBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return new AgendaItemsListBinding(inflater.inflate(R.layout.fragment_agenda_items_list, container, attachToParent));
    }

    public final void setPresenter(AgendaChannelViewModel presenter) {
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AgendaChannelViewModel presenter = this.presenter;
        if ((flags & 0x7L) != 0L) {
            androidx.lifecycle.LiveData cells = presenter != null ? presenter.pagingFlow : null;
            // Repeated on every presenter change, so slot 0 follows the current presenter's flow
            // and not the one bound before.
            updateLiveDataRegistration(0, cells);
            PagedList list = cells != null ? (PagedList) cells.getValue() : null;
            // The grid keeps its cells until the first page of the presenter's list arrives.
            if (list != null) {
                this.gridView.setCells(list);
            }
        }
        // Example: a new page sets only 0x1, so the grid gets the list and setCardModel is
        // skipped. A new presenter sets 0x2 and reaches both the grid and the empty view.
        if ((flags & 0x6L) != 0L) {
            this.emptyViewBinding.setCardModel(presenter);
        }
        // Runs on every pass, so changes the empty view has queued are applied together with this
        // binding's.
        this.emptyViewBinding.executeBindingsInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Also pending while the included empty view still has changes of its own.
        return this.emptyViewBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.emptyViewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Only a change of the whole value observed in slot 0, the flow's new list, counts.
        // Anything else is refused.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (variableId == 2) {
            setPresenter((AgendaChannelViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // The included empty view observes the presenter's loading flag and cells with the same
        // owner.
        super.setLifecycleOwner(owner);
        this.emptyViewBinding.setLifecycleOwner(owner);
    }
}
