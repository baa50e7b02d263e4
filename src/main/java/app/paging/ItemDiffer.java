package app.paging;

import androidx.paging.AsyncPagedListDiffer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import app.shared.ActionHolder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * The paged-list differ of SingleListAdapter: paging's AsyncPagedListDiffer, diffing on the
 * ActionHolder's executor (value) with its item callback (extra), and telling each list change to
 * the listeners that the adapter adds.
 */
public final class ItemDiffer implements AsyncPagedListDiffer.PagedListListener<Object> {
    public final List<AsyncPagedListDiffer.PagedListListener<Object>> listeners = new CopyOnWriteArrayList<>();
    private final AsyncPagedListDiffer<Object> differ;

    @SuppressWarnings("unchecked")
    public ItemDiffer(ListUpdateCallback updateCallback, ActionHolder config) {
        AsyncDifferConfig<Object> differConfig = new AsyncDifferConfig.Builder<>((DiffUtil.ItemCallback<Object>) config.getExtra())
                .setBackgroundThreadExecutor((Executor) config.getValue())
                .build();
        differ = new AsyncPagedListDiffer<>(updateCallback, differConfig);
        differ.addPagedListListener(this);
    }

    @Override
    public void onCurrentListChanged(PagedList<Object> previousList, PagedList<Object> currentList) {
        for (AsyncPagedListDiffer.PagedListListener<Object> listener : listeners) {
            listener.onCurrentListChanged(previousList, currentList);
        }
    }

    /** The item at position; reading it asks the list to load around it. */
    public Object getItem(int position) {
        return differ.getItem(position);
    }

    public int size() {
        return differ.getItemCount();
    }

    public ItemSnapshot getCurrentList() {
        PagedList<Object> list = differ.getCurrentList();
        return list == null ? null : new ItemSnapshot(list);
    }

    public PagedList<Object> current() {
        return differ.getCurrentList();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void update(PagedList list) {
        differ.submitList(list);
    }
}
