package app.media4;

import android.view.ViewParent;

import androidx.databinding.OnRebindCallback;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The rebind callback of one adapter's rows; SingleListAdapter passes 0, DiffListAdapter passes 1.
 */
public final class ItemBinding extends OnRebindCallback<ViewDataBinding> {
    public final RecyclerView.Adapter adapter;
    public final int position;
    /** The payloads that only run a row's pending bindings: SingleListAdapter's, DiffListAdapter's. */
    public static final Object[] PAYLOAD_MARKERS = {new Object(), new Object()};

    public ItemBinding(RecyclerView.Adapter adapter, int i) {
        this.position = i;
        this.adapter = adapter;
    }

    /** A row rebinds at once, unless its list is laying out: then the rebind is put off. */
    @Override
    public boolean onPreBind(ViewDataBinding binding) {
        RecyclerView recyclerView = recyclerView(binding);
        return recyclerView == null || !recyclerView.isComputingLayout();
    }

    /**
     * A put-off rebind comes back as a change of the row with the adapter's marker payload, which
     * only runs the row's pending bindings.
     */
    @Override
    public void onCanceled(ViewDataBinding binding) {
        RecyclerView recyclerView = recyclerView(binding);
        if (recyclerView == null) {
            return;
        }
        if (recyclerView.isComputingLayout()) {
            recyclerView.post(() -> onCanceled(binding));
            return;
        }
        int row = recyclerView.getChildAdapterPosition(binding.getRoot());
        if (row != RecyclerView.NO_POSITION) {
            adapter.notifyItemChanged(row, PAYLOAD_MARKERS[position]);
        }
    }

    private RecyclerView recyclerView(ViewDataBinding binding) {
        ViewParent parent = binding.getRoot().getParent();
        return parent instanceof RecyclerView ? (RecyclerView) parent : null;
    }
}
