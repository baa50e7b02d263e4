package app.media4;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter plus a fixed int; SingleListAdapter passes 0, DiffListAdapter passes 1.
 */
public final class ItemBinding {
    public final RecyclerView.Adapter adapter;
    public final int position;

    public ItemBinding(RecyclerView.Adapter adapter, int i) {
        this.position = i;
        this.adapter = adapter;
    }
}
