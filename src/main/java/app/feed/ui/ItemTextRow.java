package app.feed.ui;

import kotlin.Unit;

import app.lorvato.BaseLorvaTo;
import lorvato.FlexLorvaTo;

import kotlin.jvm.functions.Function3;

import Bb.Intrinsics;
import runtime.LambdaBase;

import androidx.glance.layout.ColumnScope;
import app.layout.LayoutModifier;
import androidx.glance.layout.RowScope;

import androidx.compose.runtime.Composer;

import app.shared.util.MapConverter;

import androidx.glance.text.TextKt;

import app.textstyle.FontStyleSpec;
import app.textstyle.MaxLines;
import app.textstyle.TextStyle;

import app.theme.AppColors;

import app.units.TextUnit;

import app.values.Alignment;
import app.values.Color;

import app.widgetui.Locals;

/**
 * Variant 0 is a row of caption and meta text. Any other value is a column of title and
 * description.
 */
public final class ItemTextRow extends LambdaBase implements Function3 {
    // Selects which of the composable bodies below invoke() renders.
    public final int variant;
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
                    // This group wraps the optional caption, so the slot layout matches whether or
                    // not a caption exists. It must be closed before the meta text.
                    composer.startReplaceGroup(-2111681706);
                    Alignment alignment = Alignment.CenterVertically;
                    int defaultLines = 4;
                    // A null caption skips only the caption. The meta text is always drawn.
                    if (caption != null) {
                        LayoutModifier modifier = new LayoutModifier(alignment);
                        long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(12);
                        Color primary = ((AppColors) composer.consume(Locals.LocalAppColors)).primary;
                        // The caption is 12 sp and capped at 4 lines.
                        TextKt.Text(caption, modifier, new TextStyle(primary, new TextUnit(fontSize), null, new MaxLines(4), 108), 0, composer, 0, 8);
                    }
                    composer.endReplaceGroup();
                    String metaText = cell.getMetaText();
                    LayoutModifier modifier = new LayoutModifier(alignment);
                    long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(11);
                    Color primary = ((AppColors) composer.consume(Locals.LocalAppColors)).primary;
                    // Meta text gets 5 lines when a caption exists and 4 otherwise. The caption is
                    // read again here, so both reads should agree.
                    int lines = cell.getCaption() != null ? 5 : defaultLines;
                    TextKt.Text(metaText, modifier, new TextStyle(primary, new TextUnit(fontSize), null, new MaxLines(lines), 108), 0, composer, 0, 8);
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
                    // This group wraps the optional title, so the slot layout matches whether or
                    // not a title exists.
                    composer.startReplaceGroup(-515293434);
                    if (title != null) {
                        long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(15);
                        Color primary = ((AppColors) composer.consume(Locals.LocalAppColors)).primary;
                        // The title is 15 sp with a font style.
                        TextKt.Text(title, null, new TextStyle(primary, new TextUnit(fontSize), new FontStyleSpec(), null, 120), 2, composer, 3072, 2);
                    }
                    composer.endReplaceGroup();
                    String description = cell.getDescription();
                    // A null description is skipped. The description is 13 sp.
                    if (description != null) {
                        long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(13);
                        Color primary = ((AppColors) composer.consume(Locals.LocalAppColors)).primary;
                        TextKt.Text(description, null, new TextStyle(primary, new TextUnit(fontSize), null, null, 124), 2, composer, 3072, 2);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
