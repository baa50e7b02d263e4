/*
 * A RecyclerView adapter over data-binding rows fed by an ItemDiffer, whose item at a given
 * position can be missing. It shares its two-thread diff executor with DiffListAdapter and
 * registers a DifferListener on the differ. As in DiffListAdapter, the view type is the layout
 * that gets inflated, rows are lifecycle owners started while attached, and PAYLOAD_MARKER changes
 * from ItemBinding only run pending bindings. Recycled rows drop any Glide load on their circular
 * image view.
 */
package app.media4;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.RefreshListener;
import app.paging.DifferListener;
import app.paging.ItemDiffer;
import app.paging.ItemSnapshot;
import app.recycler.DiffExecutors;
import app.shared.ActionHolder;
import com.bumptech.glide.Glide;
import com.renmetix.androidcore.android.CircularImageView;
import com.renmetix.tzorg.R;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SingleListAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    public final Function3 bindCallback;
    public final ItemDiffer differ;
    public final Function2 itemTypeCallback;
    public RecyclerView recyclerView;
    /**
     * Slot 0 of the shared array, matching ItemBinding(this, 0).
     */
    public static final Object PAYLOAD_MARKER = ItemBinding.PAYLOAD_MARKERS[0];

    public SingleListAdapter(Function3 function3, Function2 function2, LayoutType layoutType) {
        Intrinsics.checkNotNullParameter(function3, "bindItem");
        // Lazily create the shared background executor used for diffing
        synchronized (DiffExecutors.lock) {
            // This uses the same lock and field as DiffListAdapter, so both kinds of adapter end
            // up with one pool.
            if (DiffExecutors.executor == null) {
                DiffExecutors.executor = Executors.newFixedThreadPool(2);
            }
        }
        ExecutorService sharedIOExecutor = DiffExecutors.executor;
        ActionHolder actionHolder = new ActionHolder(sharedIOExecutor, 6, layoutType);
        DifferListener differListener = new DifferListener(this);
        // The differ is built before the callbacks below are stored; nothing in this constructor
        // calls them.
        this.differ = new ItemDiffer(new RefreshListener(this, 19), actionHolder);
        this.differ.listeners.add(differListener);
        this.bindCallback = function3;
        this.itemTypeCallback = function2;
    }

    public final void bindItem(ItemViewHolder itemViewHolder, int position) {
        // A null item leaves the row unbound, still showing whatever it held before; the previous
        // item passed on may also be null, not only at position 0.
        Object item = this.differ.getItem(position);
        if (item != null) {
            this.bindCallback.invoke(itemViewHolder.binding, item, position > 0 ? this.differ.getItem(position - 1) : null);
            itemViewHolder.binding.executePendingBindings();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.differ.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        Function2 function2 = this.itemTypeCallback;
        ItemSnapshot list = this.differ.getCurrentList();
        Intrinsics.checkNotNull(list);
        // Intrinsics.checkNotNull throws NullPointerException when the differ has no current list,
        // so view types can only be asked for once a list exists.
        return ((Number) function2.invoke(list.get(position), Integer.valueOf(position))).intValue();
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
        // The view type is passed as the layout resource id, so itemTypeCallback must return one;
        // passing false leaves it to RecyclerView to add the row.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), viewType, viewGroup, false);
        ItemBinding itemBinding = new ItemBinding(this, 0);
        binding.addOnRebindCallback(itemBinding);
        ItemViewHolder itemViewHolder = new ItemViewHolder(binding);
        // The holder's new lifecycle starts INITIALIZED, so the layout's LiveData delivers nothing
        // until the row is attached.
        binding.setLifecycleOwner(itemViewHolder);
        return itemViewHolder;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onViewAttachedToWindow(ItemViewHolder itemViewHolder) {
        // STARTED makes the row's LiveData observers active; the owner is set again after the null
        // set on detach.
        itemViewHolder.lifecycleOwner.setCurrentState(Lifecycle.State.STARTED);
        itemViewHolder.binding.setLifecycleOwner(itemViewHolder);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onViewDetachedFromWindow(ItemViewHolder itemViewHolder) {
        // Detaching moves the row back to CREATED (a recycled row is attached again, and no state
        // follows DESTROYED) and removes the binding's owner, so its LiveData observers stop.
        itemViewHolder.lifecycleOwner.setCurrentState(Lifecycle.State.CREATED);
        itemViewHolder.binding.setLifecycleOwner(null);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onViewRecycled(ItemViewHolder itemViewHolder) {
        Intrinsics.checkNotNullParameter(itemViewHolder, "holder");
        // findViewById returns null for row layouts without this id, and those rows are left
        // alone.
        CircularImageView circularImageView = (CircularImageView) itemViewHolder.itemView.findViewById(R.id.circularImageView);
        if (circularImageView != null) {
            // Clearing through Glide cancels any load still running for the view and frees its
            // image, so a reused row neither shows nor receives the old picture; the transition
            // name is cleared so that two rows cannot share it.
            Glide.with(circularImageView.getContext()).clear(circularImageView);
            circularImageView.setTransitionName(null);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(ItemViewHolder itemViewHolder, int i, List list) {
        ItemViewHolder itemViewHolder2 = itemViewHolder;
        Intrinsics.checkNotNullParameter(list, "payloads");
        // Example: [PAYLOAD_MARKER] only runs pending bindings; a list with any other payload, or
        // an empty list, binds the item in full.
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
}
