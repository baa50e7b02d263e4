package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A binding's swipe-to-refresh listener: a pull refreshes the binding's target. sourceId is the
 * listener's id in the binding.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Refreshable target;
    public final int sourceId;

    public RefreshListener(Refreshable target, int sourceId) {
        this.target = target;
        this.sourceId = sourceId;
    }

    @Override
    public void onRefresh() {
        target.refresh();
    }
}
