/*
 * Lazy-list item body for the widget feed. For each index it takes the matching LorvaTo from the
 * list and wraps it, with the stored context, renderer and channel, in a new RenderContext. It
 * then hands both to the renderer's showItem. Recomposition is skipped when Compose reports that
 * neither the item scope nor the index has changed.
 */
package app.feed.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function4;

import runtime.LambdaBase;

import android.content.Context;

import androidx.compose.runtime.Composer;

import androidx.glance.appwidget.lazy.LazyItemScope;

import app.render.RenderContext;

import app.search2.LorvaTo;
import app.search2.ChannelContext;

import java.util.List;

public final class FeedItemList extends LambdaBase implements Function4 {
    public final List items;
    public final ReadMoreWidget renderer;
    public final Context context;
    public final ChannelContext channel;

    public FeedItemList(List list, ReadMoreWidget readMoreWidget, Context context, ChannelContext channelContext) {
        super(4);
        this.items = list;
        this.renderer = readMoreWidget;
        this.context = context;
        this.channel = channelContext;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        // The item index; it must lie within the list, since items.get throws for an index out of
        // range.
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // When the caller gives no change information for the scope (bits under mask 14 are zero),
        // the composer is asked, and 4 is recorded for changed or 2 for unchanged.
        if ((intValue2 & 14) == 0) {
            intValue2 |= composer.changed(lazyItemScope) ? 4 : 2;
        }
        // The same check for the index uses the next bit group, mask 112, recording 32 for changed
        // or 16 for unchanged.
        if ((intValue2 & 112) == 0) {
            intValue2 |= composer.changed(intValue) ? 32 : 16;
        }
        // Skip recomposition when neither the scope nor the index changed.
        if ((intValue2 & 731) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            LorvaTo cell = (LorvaTo) this.items.get(intValue);
            // A fresh RenderContext per cell ties the item's click action, as used by
            // CalendarItemRenderer, to this exact cell.
            RenderContext renderContext = new RenderContext(this.context, this.renderer, this.channel, cell, 3);
            ReadMoreWidget readMoreWidget = this.renderer;
            readMoreWidget.showItem(cell, renderContext, composer, 4152);
        }
        return Unit.INSTANCE;
    }
}
