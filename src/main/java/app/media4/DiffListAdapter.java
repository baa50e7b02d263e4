/*
 * A RecyclerView adapter over data-binding rows whose items come from a ListDiffer. submitList
 * bumps the differ's generation and then clears the list, fills it, or hands both lists to a
 * background diff on a two-thread executor shared with SingleListAdapter; the differ reports its
 * changes to a RefreshListener. Each item's view type is the layout resource inflated for it, and
 * each row is its own lifecycle owner, started while attached. Rebinds that come during layout are
 * put off by ItemBinding and return as PAYLOAD_MARKER changes, which only run pending bindings.
 */
package app.media4;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.RefreshListener;
import app.collections.CollectionUtils;
import app.recycler.DiffExecutors;
import app.recycler.DiffRunnable;
import app.recycler.ListDiffer;
import app.shared.ActionHolder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class DiffListAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {
    /**
     * Called with the row's binding, its item and the previous item, or null for the first row.
     */
    public final Function3 bindCallback;
    public final ListDiffer differ;
    /**
     * Called with an item and its position; the returned number must be a layout resource id,
     * since onCreateViewHolder inflates it.
     */
    public final Function2 itemTypeCallback;
    public RecyclerView recyclerView;
    /**
     * Slot 1 of the shared array, the same object that ItemBinding(this, 1) sends, compared by
     * identity.
     */
    public static final Object PAYLOAD_MARKER = ItemBinding.PAYLOAD_MARKERS[1];

    public DiffListAdapter(Function3 function3, Function2 function2, LayoutType layoutType) {
        Intrinsics.checkNotNullParameter(function3, "bindItem");
        this.bindCallback = function3;
        this.itemTypeCallback = function2;
        RefreshListener refreshListener = new RefreshListener(this, 19);
        // Lazily create the shared background executor used for diffing
        synchronized (DiffExecutors.lock) {
            if (DiffExecutors.executor == null) {
                DiffExecutors.executor = Executors.newFixedThreadPool(2);
            }
        }
        ExecutorService sharedIOExecutor = DiffExecutors.executor;
        this.differ = new ListDiffer(refreshListener, new ActionHolder(sharedIOExecutor, 6, layoutType));
    }

    public final void bindItem(ItemViewHolder itemViewHolder, int i) {
        ListDiffer listDiffer = this.differ;
        // executePendingBindings applies the new values now rather than on the next frame, so the
        // row is current before it is measured.
        this.bindCallback.invoke(itemViewHolder.binding, listDiffer.currentList.get(i), i > 0 ? listDiffer.currentList.get(i - 1) : null);
        itemViewHolder.binding.executePendingBindings();
    }

    public final List<T> getCurrentItems() {
        List currentList = this.differ.currentList;
        Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
        return CollectionUtils.toList(currentList);
    }

    /** getCurrentItems under the name the index's article list reads it by. */
    public final List<T> getCurrentList() {
        return getCurrentItems();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.differ.currentList.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        return ((Number) this.itemTypeCallback.invoke(this.differ.currentList.get(position), Integer.valueOf(position))).intValue();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(ItemViewHolder itemViewHolder, int i) {
        bindItem(itemViewHolder, i);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Passing false leaves it to RecyclerView to add the row.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), viewType, viewGroup, false);
        ItemBinding itemBinding = new ItemBinding(this, 1);
        binding.addOnRebindCallback(itemBinding);
        ItemViewHolder itemViewHolder = new ItemViewHolder(binding);
        // A new LifecycleRegistry starts INITIALIZED, so LiveData in the layout delivers nothing
        // until onViewAttachedToWindow starts the row.
        binding.setLifecycleOwner(itemViewHolder);
        return itemViewHolder;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onViewAttachedToWindow(ItemViewHolder itemViewHolder) {
        // Setting the owner again undoes the null set in onViewDetachedFromWindow.
        itemViewHolder.lifecycleOwner.setCurrentState(Lifecycle.State.STARTED);
        itemViewHolder.binding.setLifecycleOwner(itemViewHolder);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onViewDetachedFromWindow(ItemViewHolder itemViewHolder) {
        // CREATED, as SingleListAdapter's rows: a recycled row is attached again.
        itemViewHolder.lifecycleOwner.setCurrentState(Lifecycle.State.CREATED);
        itemViewHolder.binding.setLifecycleOwner(null);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onViewRecycled(ItemViewHolder itemViewHolder) {
        Intrinsics.checkNotNullParameter(itemViewHolder, "holder");
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(ItemViewHolder itemViewHolder, int i, List list) {
        ItemViewHolder itemViewHolder2 = itemViewHolder;
        Intrinsics.checkNotNullParameter(list, "payloads");
        // No payloads means a full bind. Example: [PAYLOAD_MARKER, PAYLOAD_MARKER] only runs
        // pending bindings, while [PAYLOAD_MARKER, "x"] binds the item again.
        if (!list.isEmpty()) {
            // Only marker payloads: just re-run the pending bindings
            boolean onlyMarkers = true;
            if (!list.isEmpty()) {
                Iterator it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (it.next() != PAYLOAD_MARKER) {
                        onlyMarkers = false;
                        break;
                    }
                }
            }
            if (!onlyMarkers) {
                bindItem(itemViewHolder2, i);
                return;
            }
            itemViewHolder2.binding.executePendingBindings();
            return;
        }
        bindItem(itemViewHolder2, i);
    }

    public final void submitList(List list) {
        ListDiffer listDiffer = this.differ;
        // Every call bumps the generation, even a call that passes the list already submitted.
        int i = listDiffer.generation + 1;
        listDiffer.generation = i;
        List list2 = listDiffer.submittedList;
        // The same instance is ignored even if its contents changed; two nulls in a row also end
        // here.
        if (list != list2) {
            RefreshListener refreshListener = listDiffer.updateCallback;
            if (list == null) {
                // Example: with three items submitted, passing null reports onRemoved(0, 3) and
                // leaves an empty current list.
                int size = list2.size();
                listDiffer.submittedList = null;
                listDiffer.currentList = Collections.emptyList();
                refreshListener.onRemoved(0, size);
                listDiffer.notifyCurrentListChanged();
            } else if (list2 == null) {
                listDiffer.submittedList = list;
                // The current list is a read-only view of the caller's list, so later changes to
                // that list show through without any notice to the adapter.
                listDiffer.currentList = Collections.unmodifiableList(list);
                refreshListener.onInserted(0, list.size());
                listDiffer.notifyCurrentListChanged();
            } else {
                // Both lists are present: compute the diff in the background
                ((ExecutorService) listDiffer.config.first).execute(new DiffRunnable(listDiffer, list2, list, i));
            }
        }
    }
}
