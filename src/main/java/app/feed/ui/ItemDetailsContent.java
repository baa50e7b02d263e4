/*
 * Builds the detail view of a calendar item from three composable bodies chosen by variant.
 * Variant 2 is the outer row: an optional rounded badge made from the start date, then an inset
 * column made by variant 1. Variant 1 draws a box holding variant 0, and below it the article
 * title. Variant 0 draws a clock or calendar icon beside the date text. Each level creates a new
 * ItemDetailsContent with the same item and a lower variant, so one item flows down the whole
 * chain.
 */
package app.feed.ui;

import kotlin.Unit;

import app.chat.ui.SwitchingComposeLambda;


import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;

import androidx.glance.layout.ColumnScope;
import androidx.glance.layout.HeightModifier;
import androidx.glance.layout.WidthModifier;
import androidx.glance.layout.RowScope;

import app.media3.MediaHelpers;

import app.search2.AgendaDetail;
import app.search2.LorvaTo;

import app.shape.ModifierShapes;

import app.shared.util.MapConverter;

import androidx.glance.text.TextKt;

import androidx.glance.text.TextStyle;

import androidx.glance.color.ColorProviders;

import app.ui.util.ViewUtils;




import androidx.glance.BackgroundModifier;
import androidx.glance.ColorFilter;
import androidx.glance.CompositionLocalsKt;
import androidx.glance.unit.ColorProvider;
import app.widgetui.GlanceValues;
import androidx.glance.GlanceModifier;
import androidx.glance.ImageProvider;

import com.renmetix.tzorg.R;

import java.util.Date;

public final class ItemDetailsContent extends LambdaBase implements Function3 {
    // Selects which of the composable bodies below invoke() renders.
    public final int variant;
    /**
     * Variants 0 and 2 cast this to AgendaDetail, so it must be one for them; CalendarItemRenderer
     * checks the type before building variant 2.
     */
    public final LorvaTo item;

    public ItemDetailsContent(LorvaTo lorvaTo, int i) {
        super(3);
        this.variant = i;
        this.item = lorvaTo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                {
                    RowScope rowScope = (RowScope) obj;
                    Composer composer = (Composer) obj2;
                    ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(rowScope, "$this$Row");
                    AgendaDetail agendaDetail = (AgendaDetail) item;
                    // When the end is missing or equal to the start, the time range is shown with
                    // a clock icon; otherwise getDateText(false) is shown with a calendar icon.
                    String dateText = agendaDetail.isEndMissingOrEqual() ? agendaDetail.getTimeRangeText() : agendaDetail.getDateText(false);
                    int icon = agendaDetail.isEndMissingOrEqual() ? R.drawable.icon_clock_vector : R.drawable.icon_calendar_vector;
                    // If the chosen text is null, neither the icon nor the text is drawn.
                    if (dateText != null) {
                        ImageProvider painter = androidx.glance.ImageKt.ImageProvider(icon);
                        GlanceModifier modifier = GlanceModifier.Companion;
                        float iconSize = 16;
                        // A 16 by 16 icon, made by chaining a width modifier and a height
                        // modifier.
                        GlanceModifier iconModifier = new WidthModifier(GlanceValues.dpDimension(iconSize)).then(new HeightModifier(GlanceValues.dpDimension(iconSize)));
                        CompositionLocal colorsLocal = CompositionLocalsKt.getLocalColors();
                        // The icon tint and the text below both use the primary colour from the
                        // Glance colour scheme.
                        ColorProvider iconColor = ((ColorProviders) composer.consume(colorsLocal)).getPrimary();
                        GlanceValues.image(painter, null, iconModifier, 0, ColorFilter.Companion.tint(iconColor), composer, 32824, 8);
                        long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(12);
                        ColorProvider textColor = ((ColorProviders) composer.consume(colorsLocal)).getPrimary();
                        TextStyle style = GlanceValues.textStyle(textColor, fontSize, 0, 0);
                        // Only the start padding is set, to 4, which spaces the text from the
                        // icon.
                        TextKt.Text(dateText, GlanceValues.paddingCustom(modifier, 4, 0.0F, 0.0F, 0.0F, 14), style, 0, composer, 0, 8);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ColumnScope columnScope = (ColumnScope) obj;
                    Composer composer = (Composer) obj2;
                    ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(columnScope, "$this$Column");
                    LorvaTo cell;
                    // The box holds variant 0, the icon and date row; cell is assigned in the same
                    // expression so the title lookup below uses the same item.
                    MapConverter.ComposeBox(null, 1, ComposableLambdaKt.composableLambda(composer, -885928330, true, new ItemDetailsContent(cell = item, 0)), composer, 3072, 3);
                    // The title comes from the item's article detail rather than the agenda
                    // fields; a null title leaves only the date row in the column.
                    String title = cell.articleDetail.getArticle().getTitle();
                    if (title != null) {
                        long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(15);
                        ColorProvider textColor = ((ColorProviders) composer.consume(CompositionLocalsKt.getLocalColors())).getPrimary();
                        TextStyle style = GlanceValues.textStyle(textColor, fontSize, 700, 0);
                        // The title is bold, 15 sp, with 4 of top padding, and is capped at two
                        // lines.
                        TextKt.Text(title, GlanceValues.paddingCustom(GlanceModifier.Companion, 0.0F, 4, 0.0F, 0.0F, 13), style, 2, composer, 3072, 0);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    RowScope rowScope = (RowScope) obj;
                    Composer composer = (Composer) obj2;
                    ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(rowScope, "$this$Row");
                    LorvaTo cell;
                    LorvaTo lorvaTo = cell = item;
                    // The badge depends only on the start date; without one, just the column is
                    // drawn.
                    Date date = ((AgendaDetail) cell).dates.getStartDate();
                    // The replace group wraps the optional badge, so a start date appearing or
                    // vanishing does not shift the composition slots of the column after it.
                    composer.startReplaceGroup(133349826);
                    if (date != null) {
                        float smallPadding = 8;
                        float largePadding = 16;
                        // 8 on the sides and 16 above and below, following the start, top, end,
                        // bottom order that the other paddingCustom calls use.
                        GlanceModifier paddingModifier = GlanceValues.paddingCustom(GlanceModifier.Companion, smallPadding, largePadding, smallPadding, largePadding, 0);
                        ColorProvider background = ((ColorProviders) composer.consume(CompositionLocalsKt.getLocalColors())).getBackground();
                        // The background is applied after the padding, and the corner radius
                        // reuses smallPadding, 8; the badge content is a SwitchingComposeLambda
                        // built from the date.
                        MediaHelpers.insetsLayout(ModifierShapes.withCornerRadius(paddingModifier.then(new BackgroundModifier.Color(background)), smallPadding), 1, 1, ComposableLambdaKt.composableLambda(composer, 1730637383, true, new SwitchingComposeLambda(date, 18)), composer,
                                3072, 0);
                    }
                    composer.endReplaceGroup();
                    // The column is drawn whether or not the badge was, with 16 of start padding.
                    MediaHelpers.insetsLayout(GlanceValues.paddingCustom(GlanceModifier.Companion, 16, 0.0F, 0.0F, 0.0F, 14), 0, 0,
                            ComposableLambdaKt.composableLambda(composer, -1024551590, true, new ItemDetailsContent(lorvaTo, 1)), composer, 3072, 6);
                    return Unit.INSTANCE;
                }
        }
    }
}
