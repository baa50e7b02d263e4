package app.navbar;

import android.view.View;
import android.widget.PopupMenu;
import app.search2.ChannelContext;
import app.search2.ChildContext;
import java.util.List;

/**
 * Shows a popup menu whose clicks open the chosen channel section. d builds a fresh instance for
 * each continuation, so one instance is never resumed twice.
 */
public final class ShowPopupMenuCoroutine extends tb.i_2 implements Ab.n_2 {
    public final PopupMenu popupMenu;
    public final List items;
    public final ChildContext context;
    public final ChannelContext channelContext;
    public final View anchor;

    public ShowPopupMenuCoroutine(PopupMenu popupMenu, List list, ChildContext childContext, ChannelContext channelContext, View view, rb.d_2 continuation) {
        super(2, continuation);
        this.popupMenu = popupMenu;
        this.items = list;
        this.context = childContext;
        this.channelContext = channelContext;
        this.anchor = view;
    }

    @Override
    public final rb.d_2 d(Object obj, rb.d_2 continuation) {
        PopupMenu popupMenu = this.popupMenu;
        List list = this.items;
        return new ShowPopupMenuCoroutine(popupMenu, list, this.context, this.channelContext, this.anchor, continuation);
    }

    @Override
    public final Object j(Object obj) {
        sb.a_2 coroutineSuspended = sb.a_2.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        ChannelContext channelContext = this.channelContext;
        View view = this.anchor;
        MenuItemClickListener menuItemClickListener = new MenuItemClickListener(this.items, this.context, channelContext, view);
        PopupMenu popupMenu = this.popupMenu;
        // The listener is installed before show(), so even the first click is routed. It uses the
        // same items list the menu indices refer to.
        popupMenu.setOnMenuItemClickListener(menuItemClickListener);
        popupMenu.show();
        return nb.A_2.a;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        ShowPopupMenuCoroutine showPopupMenuCoroutine = (ShowPopupMenuCoroutine) d((Rc.C_2) obj, (rb.d_2) obj2);
        nb.A_2 unit = nb.A_2.a;
        showPopupMenuCoroutine.j(unit);
        return unit;
    }
}
