/*
 * Draws calendar entries as a ReadMoreWidget, returns the shared StateHolderFactory instance as
 * its state holder and reports CALENDAR_READ_MORE as its screen key. showItem wraps its body in a
 * restart group and registers an ItemRenderUpdate carrying the same item, context and flags, so
 * Compose can call showItem again when this part recomposes.
 */
package app.feed.ui;

import app.widgetui.GlanceValues;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import app.recompose.ItemRenderUpdate;

import app.render.RenderContext;

import app.search2.AgendaDetail;
import app.search2.LorvaTo;

import app.shared.util.MapConverter;
import app.shared.util.ModifierUtils;

import app.widget.StateHolder;
import app.widget.StateHolderFactory;

import androidx.glance.GlanceModifier;

import i18n.StringKey;

public final class CalendarItemRenderer extends ReadMoreWidget {
    public final StateHolderFactory itemType = StateHolderFactory.INSTANCE;
    public final StringKey screen = StringKey.CALENDAR_READ_MORE;

    @Override
    public final StateHolder createStateHolder() {
        return this.itemType;
    }

    @Override
    public final void showItem(LorvaTo lorvaTo, RenderContext renderContext, Composer composer, int i) {
        GlanceModifier modifier = GlanceModifier.Companion;
        Intrinsics.checkNotNullParameter(lorvaTo, "item");
        composer.startRestartGroup(-1963794273);
        // Only AgendaDetail items are drawn; any other LorvaTo still opens and closes the restart
        // group but emits nothing.
        if ((lorvaTo instanceof AgendaDetail ? (AgendaDetail) lorvaTo : null) != null) {
            // The RenderContext built per cell by FeedItemList serves as the click action here.
            GlanceModifier clickable = androidx.glance.action.ActionKt.clickable(ModifierUtils.withDefaultSemantics(modifier), renderContext, composer, 0);
            float top;
            // Top and bottom both get 8, while start and end stay 0.
            float bottom = top = 8;
            // The box content is ItemDetailsContent variant 2, which lays out the date badge next
            // to the title column.
            MapConverter.ComposeBox(GlanceValues.paddingCustom(clickable, 0.0F, top, 0.0F, bottom, 5), 1, ComposableLambdaKt.composableLambda(composer, -85076080, true, new ItemDetailsContent(lorvaTo, 2)), composer, 3072, 2);
        }
        // When endRestartGroup returns null there is nothing to restart, so no update lambda is
        // stored.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ItemRenderUpdate(this, lorvaTo, renderContext, i));
        }
    }

    @Override
    public final StringKey getScreen() {
        return this.screen;
    }
}
