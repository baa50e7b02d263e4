package app.paging;

import androidx.paging.PagedList;

import java.util.AbstractList;

/** The items of an ItemDiffer's current paged list, read without asking the list to load more. */
public final class ItemSnapshot extends AbstractList<Object> {
    private final PagedList<Object> list;

    public ItemSnapshot(PagedList<Object> list) {
        this.list = list;
    }

    @Override
    public Object get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }
}
