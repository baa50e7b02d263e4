/*
 * Builds one channel section of a Glance widget column: a clickable header box, plus a launched
 * effect when there are items. invoke receives the column scope, composer and change flags. It
 * wires a ChannelClickAction into the header's click and uses a ChannelTitleRow as the header
 * content. When the list is non-empty, it starts a FeedEffect with the item list, renderer,
 * context and channel.
 */
package app.feed.ui;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.EffectsKt;

import app.feedeffects.FeedEffect;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;

import android.content.Context;

import androidx.glance.layout.ColumnScope;

import androidx.compose.runtime.Composer;

import app.search2.ChannelContext;

import app.shared.util.MapConverter;
import app.shared.util.ModifierUtils;

import androidx.glance.GlanceModifier;

import java.util.Collection;
import java.util.List;

public final class AppWidgetFeedColumn extends LambdaBase implements Function3 {
    public final List items;
    public final ChannelContext channel;
    public final Context context;
    public final ReadMoreWidget renderer;
    /**
     * Passed on to ChannelTitleRow, which shows it only when it is not zero.
     */
    public final int count;

    public AppWidgetFeedColumn(List list, ChannelContext channelContext, Context context, ReadMoreWidget readMoreWidget, int i) {
        super(3);
        this.items = list;
        this.channel = channelContext;
        this.context = context;
        this.renderer = readMoreWidget;
        this.count = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(columnScope, "$this$AppWidgetColumn");
        ChannelContext channelContext;
        Context context;
        ReadMoreWidget readMoreWidget;
        // The three locals are assigned inside the ChannelClickAction arguments, so the title row
        // and the effect below get the same channel, context and renderer as the click handler.
        MapConverter.ComposeBox(androidx.glance.action.ActionKt.clickable(ModifierUtils.withDefaultSemantics(GlanceModifier.Companion), new ChannelClickAction(channelContext = this.channel, context = this.context, readMoreWidget = this.renderer), composer, 0), 0,
                ComposableLambdaKt.composableLambda(composer, 1611611401, true, new ChannelTitleRow(channelContext, this.count, readMoreWidget)), composer, 3072, 6);
        Collection list = this.items;
        // An empty list starts no FeedEffect; the header is drawn either way.
        if (!list.isEmpty()) {
            // The key is the constant null, so the effect starts once when it enters the
            // composition and is not restarted on later recompositions, even if the items change.
            EffectsKt.LaunchedEffect((Object) null, new FeedEffect(list, readMoreWidget, context, channelContext, 8), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
