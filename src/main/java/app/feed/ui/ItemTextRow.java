/*
 * Renders a flexible feed item's text through two composable bodies chosen by variant. Variant 1
 * fills a column with the title in bold 15 sp and the description in 13 sp, each capped at two
 * lines and skipped when null. Variant 0 fills a row with the caption in 12 sp, when there is one,
 * followed by the meta text in 11 sp. Both variants read the texts through BaseLorvaTo getters and
 * colour them with the primary colour.
 */
package app.feed.ui;

import kotlin.Unit;

import app.lorvato.BaseLorvaTo;
import lorvato.FlexLorvaTo;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;

import androidx.glance.layout.ColumnScope;
import androidx.glance.layout.WidthModifier;
import androidx.glance.layout.RowScope;

import androidx.compose.runtime.Composer;

import app.shared.util.MapConverter;

import androidx.glance.text.TextKt;


import androidx.glance.color.ColorProviders;


import androidx.glance.unit.Dimension;

import androidx.glance.CompositionLocalsKt;
import androidx.glance.unit.ColorProvider;
import app.widgetui.GlanceValues;

public final class ItemTextRow extends LambdaBase implements Function3 {
    // Selects which of the composable bodies below invoke() renders.
    public final int variant;
    /**
     * Read through BaseLorvaTo getters: caption, meta text, title and description.
     */
    public final FlexLorvaTo item;

    public ItemTextRow(FlexLorvaTo flexLorvaTo, int i) {
        super(3);
        this.variant = i;
        this.item = flexLorvaTo;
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
                    BaseLorvaTo cell = this.item;
                    String caption = cell.getCaption();
                    // The replace group wraps only the optional caption, so its presence can
                    // change between compositions without moving the meta text's slots.
                    composer.startReplaceGroup(-2111681706);
                    Dimension alignment = Dimension.Expand.INSTANCE;
                    // The value 4 is reused below as the meta text's last textStyle argument when
                    // there is no caption.
                    int defaultLines = 4;
                    if (caption != null) {
                        // Expand width is set on the caption and again on the meta text below.
                        WidthModifier modifier = new WidthModifier(alignment);
                        long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(12);
                        ColorProvider primary = ((ColorProviders) composer.consume(CompositionLocalsKt.getLocalColors())).getPrimary();
                        // The caption is 12 sp, aligned to the start (TextAlign 4).
                        TextKt.Text(caption, modifier, GlanceValues.textStyle(primary, fontSize, 0, 4), 0, composer, 0, 8);
                    }
                    composer.endReplaceGroup();
                    // The meta text is drawn whether or not there is a caption; only its last
                    // style argument depends on the caption.
                    String metaText = cell.getMetaText();
                    WidthModifier modifier = new WidthModifier(alignment);
                    long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(11);
                    ColorProvider primary = ((ColorProviders) composer.consume(CompositionLocalsKt.getLocalColors())).getPrimary();
                    // Meta text aligns to the end (TextAlign 5) when a caption exists and to the start
                    // (4) otherwise. The caption is read again here, so both reads should agree.
                    int lines = cell.getCaption() != null ? 5 : defaultLines;
                    TextKt.Text(metaText, modifier, GlanceValues.textStyle(primary, fontSize, 0, lines), 0, composer, 0, 8);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ColumnScope columnScope = (ColumnScope) obj;
                    Composer composer = (Composer) obj2;
                    ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(columnScope, "$this$Column");
                    BaseLorvaTo cell = this.item;
                    String title = cell.getTitle();
                    // This group is closed before the description is read, so only the title's
                    // presence is grouped and the description sits directly in the parent group.
                    composer.startReplaceGroup(-515293434);
                    if (title != null) {
                        long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(15);
                        ColorProvider primary = ((ColorProviders) composer.consume(CompositionLocalsKt.getLocalColors())).getPrimary();
                        // No modifier is given, and the title stops after two lines.
                        TextKt.Text(title, null, GlanceValues.textStyle(primary, fontSize, 700, 0), 2, composer, 3072, 2);
                    }
                    composer.endReplaceGroup();
                    String description = cell.getDescription();
                    // A missing description leaves the title alone in the column; if both are
                    // missing, the column stays empty.
                    if (description != null) {
                        long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(13);
                        ColorProvider primary = ((ColorProviders) composer.consume(CompositionLocalsKt.getLocalColors())).getPrimary();
                        TextKt.Text(description, null, GlanceValues.textStyle(primary, fontSize, 0, 0), 2, composer, 3072, 2);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
