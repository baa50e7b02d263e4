package app.recycler;

import android.util.Pair;

import androidx.recyclerview.widget.DiffUtil;

import app.adapters.RefreshListener;
import app.shared.ActionHolder;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * The list state of DiffListAdapter, as RecyclerView's AsyncListDiffer keeps it: the submitted
 * list, the list shown, and the generation of the latest submit. config holds the executor that
 * diffs (first) and the item callback that compares (second), from the adapter's ActionHolder.
 */
public final class ListDiffer {
    public final RefreshListener updateCallback;
    public final Pair<Executor, DiffUtil.ItemCallback> config;
    public int generation;
    public List submittedList;
    public List currentList = Collections.emptyList();

    public ListDiffer(RefreshListener updateCallback, ActionHolder config) {
        this.updateCallback = updateCallback;
        this.config = new Pair<>((Executor) config.getValue(), (DiffUtil.ItemCallback) config.getExtra());
    }

    /** Called after each change of the shown list; DiffListAdapter registers no list listener. */
    public void notifyCurrentListChanged() {
    }
}
