/*
 * Lets users reorder channel rows by dragging, with no swipe action. A row is drawn at half
 * opacity while it is held, and clearView restores it when the drag ends. Each move that
 * ItemTouchHelper reports is applied to the channel list in the fragment's view model and written
 * back to its channels value, so the grid follows the new order.
 */
package app.channellist;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.collections.CollectionUtils;
import app.gallery.ContentItem;
import app.network.ConstantState;
import utils.DrawableUtils;

import com.renmetix.androidcore.content.index.channellist.ChannelListFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelDragCallback extends ItemTouchHelper.SimpleCallback {
    public final ChannelListFragment fragment;

    public ChannelDragCallback(ChannelListFragment fragment) {
        // Drag directions 51 are ItemTouchHelper UP, DOWN, START and END (1 + 2 + 16 + 32); swipe
        // directions 0 disable swiping, so onSwiped does nothing.
        super(51, 0);
        this.fragment = fragment;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int i) {
        // 2 is ItemTouchHelper.ACTION_STATE_DRAG; idle and swipe states change nothing here.
        if (i == 2) {
            View view;
            if (viewHolder != null) {
                view = viewHolder.itemView;
            } else {
                view = null;
            }
            if (view != null) {
                view.setAlpha(0.5f);
            }
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        ChannelListViewModel viewModel = fragment.viewModel;
        // An uninitialised viewModel throws before any position is read.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        int from = viewHolder.getAdapterPosition();
        int to = viewHolder2.getAdapterPosition();
        ConstantState channels = viewModel.channels;
        List list = (List) channels.getValue();
        // With no list yet, nothing moves, but true is still returned.
        if (list != null) {
            ArrayList items = CollectionUtils.toMutableList(list);
            ContentItem item = (ContentItem) items.get(from);
            items.remove(from);
            // The moved item takes the target's position: moving from 4 to 1 removes index 4 and
            // reinserts the item at 1, and from 0 to 1 puts it after the row it passed.
            items.add(to, item);
            // The new order reaches the grid only when the edited list is set as the channels
            // value here.
            DrawableUtils.setValue(channels, items);
        }
        return true;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.clearView(recyclerView, viewHolder);
        // Runs after the superclass has reset the view, and returns the row to full opacity.
        viewHolder.itemView.setAlpha(1.0f);
    }
}
