/*
 * Coroutine body that attaches a section click listener to an already built popup menu and shows
 * it. The constructor captures the popup, the section list, both contexts and the anchor. create
 * copies them into a fresh instance for a new continuation. invoke runs that copy to the end in
 * one step, since the body never suspends.
 */
package app.navbar;

import android.view.View;
import android.widget.PopupMenu;
import app.search2.ChannelContext;
import app.search2.ChildContext;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowPopupMenuCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PopupMenu popupMenu;
    public final List items;
    public final ChildContext context;
    public final ChannelContext channelContext;
    public final View anchor;

    public ShowPopupMenuCoroutine(PopupMenu popupMenu, List list, ChildContext childContext, ChannelContext channelContext, View view, Continuation continuation) {
        super(2, continuation);
        this.popupMenu = popupMenu;
        this.items = list;
        this.context = childContext;
        this.channelContext = channelContext;
        this.anchor = view;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PopupMenu popupMenu = this.popupMenu;
        List list = this.items;
        return new ShowPopupMenuCoroutine(popupMenu, list, this.context, this.channelContext, this.anchor, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failure passed in as the resume result before the popup is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        ChannelContext channelContext = this.channelContext;
        View view = this.anchor;
        MenuItemClickListener menuItemClickListener = new MenuItemClickListener(this.items, this.context, channelContext, view);
        PopupMenu popupMenu = this.popupMenu;
        // The listener is set before show, so every click on the shown menu reaches it.
        popupMenu.setOnMenuItemClickListener(menuItemClickListener);
        popupMenu.show();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance through create and runs its body with Unit. It returns
        // Unit whatever the body gives back.
        ShowPopupMenuCoroutine showPopupMenuCoroutine = (ShowPopupMenuCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        showPopupMenuCoroutine.invokeSuspend(unit);
        return unit;
    }
}
