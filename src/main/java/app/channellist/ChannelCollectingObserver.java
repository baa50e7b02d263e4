/*
 * Serves as a one-argument callback with two behaviours, fixed by which constructor built it, and
 * both use the ItemTouchHelper held lazily in the fragment's deferredStore and the grid
 * RecyclerView in the binding. Mode 0 takes a Boolean and attaches that helper to the grid when
 * true or detaches it when false, so rows can be dragged only while the flag is on. Mode 1 takes a
 * View from the grid and starts dragging its row through the same helper. Each call returns Unit.
 */
package app.channellist;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.GridScreenBinding;

import com.renmetix.androidcore.content.index.channellist.ChannelListFragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChannelCollectingObserver extends Lambda implements Function1 {
    /**
     * Only the constructors set this, to 0 or 1; invoke treats any value other than 0 as the
     * drag-start mode.
     */
    public final int mode;
    public final ChannelListFragment fragment;
    public final GridScreenBinding binding;

    /**
     * Argument order picks the behaviour: passing the fragment first gives mode 0.
     */
    public ChannelCollectingObserver(ChannelListFragment channelListFragment, GridScreenBinding gridScreenBinding) {
        super(1);
        this.mode = 0;
        this.fragment = channelListFragment;
        this.binding = gridScreenBinding;
    }

    /**
     * Passing the binding first gives mode 1.
     */
    public ChannelCollectingObserver(GridScreenBinding gridScreenBinding, ChannelListFragment channelListFragment) {
        super(1);
        this.mode = 1;
        this.binding = gridScreenBinding;
        this.fragment = channelListFragment;
    }

    @Override
    public Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ChannelListFragment fragment = this.fragment;
        GridScreenBinding binding = this.binding;
        switch (this.mode) {
            case 0:
                Boolean enabled = (Boolean) obj;
                // A null value throws NullPointerException rather than being read as false.
                Intrinsics.checkNotNull(enabled);
                boolean booleanValue = enabled;
                // Reading the lazy value creates the helper on first use, so attaching and
                // dragging work on one instance.
                Lazy lazyValue = fragment.deferredStore;
                if (booleanValue) {
                    ((ItemTouchHelper) lazyValue.getValue()).attachToRecyclerView(binding.gridLabel);
                } else {
                    ((ItemTouchHelper) lazyValue.getValue()).attachToRecyclerView(null);
                }
                return unit;
            default:
                View view = (View) obj;
                // A null view is ignored and the call still returns Unit.
                if (view != null) {
                    try {
                        RecyclerView gridView = binding.gridLabel;
                        // Throws if the view is not a child of the grid; the catch below drops
                        // that and any other failure, so the request then does nothing.
                        RecyclerView.ViewHolder viewHolder = gridView.getChildViewHolder(view);
                        ItemTouchHelper itemTouchHelper = (ItemTouchHelper) fragment.deferredStore.getValue();
                        // The library's startDrag checks that the callback allows dragging and
                        // that the view belongs to the attached grid, resets the velocity tracker
                        // and offsets so the drag starts from zero movement, and selects the holder
                        // for dragging.
                        itemTouchHelper.startDrag(viewHolder);
                    } catch (Throwable unused) {
                    }
                }
                return unit;
        }
    }
}
