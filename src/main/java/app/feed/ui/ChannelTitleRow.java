/*
 * Fills a channel header row with the channel's name in bold 16 sp text at expanded width. When
 * the count is not zero, the count follows as text, drawn through ReadMoreWidget.showRefreshError
 * with the stored renderer. The name and count come from the values captured at construction, so
 * each recomposition redraws the same header until a new instance is built.
 */
package app.feed.ui;

import kotlin.Unit;


import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;

import androidx.glance.layout.WidthModifier;
import androidx.glance.layout.RowScope;

import androidx.compose.runtime.Composer;

import app.search2.ChannelContext;

import app.shared.util.MapConverter;

import androidx.glance.text.TextKt;


import androidx.glance.color.ColorProviders;


import androidx.glance.unit.Dimension;

import androidx.glance.CompositionLocalsKt;
import androidx.glance.unit.ColorProvider;
import app.widgetui.GlanceValues;
import androidx.glance.GlanceModifier;

public final class ChannelTitleRow extends LambdaBase implements Function3 {
    public final ChannelContext channel;
    public final int count;
    public final ReadMoreWidget renderer;

    public ChannelTitleRow(ChannelContext channelContext, int i, ReadMoreWidget readMoreWidget) {
        super(3);
        this.channel = channelContext;
        this.count = i;
        this.renderer = readMoreWidget;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope rowScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$Row");
        ChannelContext channelContext = this.channel;
        String name;
        // Falls back to the literal "Channel" when there is no channel context or its name is
        // null.
        if (channelContext == null || (name = channelContext.getName()) == null) {
            name = "Channel";
        }
        // Expand width gives the title the space left in the row, so the count is drawn after it.
        WidthModifier layoutModifier = new WidthModifier(Dimension.Expand.INSTANCE);
        float end;
        // End and bottom get 8 each; start and top stay 0.
        float bottom = end = 8;
        GlanceModifier modifier = GlanceValues.paddingCustom(layoutModifier, 0.0F, 0.0F, end, bottom, 3);
        long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(16);
        // The text colour is read from Glance's LocalColors, so the title follows the widget's
        // colour scheme.
        ColorProvider onSurface = ((ColorProviders) composer.consume(CompositionLocalsKt.getLocalColors())).getOnSurface();
        TextKt.Text(name, modifier, GlanceValues.textStyle(onSurface, fontSize, 700, 0), 0, composer, 0, 8);
        int count = this.count;
        // Only zero hides the count; a negative count is still drawn, for example -3 as "-3".
        if (count != 0) {
            String countText = String.valueOf(count);
            ReadMoreWidget.showRefreshError(this.renderer, countText, composer, 64);
        }
        return Unit.INSTANCE;
    }
}
