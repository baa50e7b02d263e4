/*
 * Runs one DiffUtil pass for a ListDiffer and publishes it: run computes the diff on whatever
 * thread executes it, then posts to the main looper, where the differ's lists are replaced and the
 * update callback is told the inserts, removes, moves and changes. A generation mismatch drops the
 * stale result.
 */
package app.recycler;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Collections;
import java.util.List;

/**
 * Diffs a ListDiffer's shown list against a newly submitted one on the background executor, then
 * on the main thread shows the new list and tells the changes, unless a later list was submitted
 * meanwhile (its generation moved on).
 */
public final class DiffRunnable implements Runnable {
    /**
     * One handler on the main looper, shared by every instance and created when the class loads.
     */
    private static final Handler MAIN_THREAD = new Handler(Looper.getMainLooper());

    private final ListDiffer differ;
    private final List oldList;
    private final List newList;
    private final int generation;

    public DiffRunnable(ListDiffer differ, List oldList, List newList, int generation) {
        this.differ = differ;
        this.oldList = oldList;
        this.newList = newList;
        this.generation = generation;
    }

    @Override
    public void run() {
        DiffUtil.ItemCallback itemCallback = differ.config.second;
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                Object oldItem = oldList.get(oldPosition);
                Object newItem = newList.get(newPosition);
                // Null items never reach the item callback: two nulls count as the same item, a
                // null and a non-null as different.
                if (oldItem == null || newItem == null) {
                    return oldItem == newItem;
                }
                return itemCallback.areItemsTheSame(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                Object oldItem = oldList.get(oldPosition);
                Object newItem = newList.get(newPosition);
                if (oldItem == null || newItem == null) {
                    return oldItem == newItem;
                }
                return itemCallback.areContentsTheSame(oldItem, newItem);
            }

            @Override
            public Object getChangePayload(int oldPosition, int newPosition) {
                Object oldItem = oldList.get(oldPosition);
                Object newItem = newList.get(newPosition);
                // No payload when either side is null, so such a change is dispatched without
                // partial-update data.
                return oldItem == null || newItem == null ? null : itemCallback.getChangePayload(oldItem, newItem);
            }
        });
        MAIN_THREAD.post(() -> {
            // If a newer submit raised the differ's generation, say to 3 while this run holds 2,
            // the result is dropped and the newer run publishes instead.
            if (differ.generation == generation) {
                differ.submittedList = newList;
                // currentList is a read-only view of newList while submittedList keeps the list
                // itself; both are set before dispatch so the callbacks see the new list.
                differ.currentList = Collections.unmodifiableList(newList);
                result.dispatchUpdatesTo(differ.updateCallback);
                differ.notifyCurrentListChanged();
            }
        });
    }
}
