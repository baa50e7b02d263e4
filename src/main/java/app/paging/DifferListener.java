package app.paging;

import androidx.paging.AsyncPagedListDiffer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The list listener that SingleListAdapter adds to its ItemDiffer, as PagedListAdapter adds one to
 * its differ. The adapter keeps no state of its own per list, so a new list needs nothing more
 * than the row changes that the differ already tells it.
 */
public final class DifferListener implements AsyncPagedListDiffer.PagedListListener<Object> {
    public final RecyclerView.Adapter adapter;

    public DifferListener(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCurrentListChanged(PagedList<Object> previousList, PagedList<Object> currentList) {
    }
}
