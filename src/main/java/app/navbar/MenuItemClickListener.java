/*
 * Handles a click in the channel-section popup. It uses the item's order as an index into the
 * section list and opens that one section through the router at the anchor view.
 */
package app.navbar;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import app.navigation.ActionRouter;
import app.search2.ChannelContext;
import app.search2.ChildContext;
import java.util.List;
import java.util.Collections;

public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final List items;
    public final ChildContext context;
    public final ChannelContext channelContext;
    public final View anchor;

    public MenuItemClickListener(List list, ChildContext childContext, ChannelContext channelContext, View view) {
        this.items = list;
        this.context = childContext;
        this.channelContext = channelContext;
        this.anchor = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        List list = this.items;
        // Orders at or beyond the list size are ignored. With three sections, order 2 opens the
        // third and order 3 does nothing. The click is reported as handled either way.
        if (it.getOrder() < list.size()) {
            ActionRouter navigator = this.context.createRouter();
            navigator.openChannelSections(this.channelContext, Collections.singletonList(list.get(it.getOrder())), this.anchor);
        }
        return true;
    }
}
