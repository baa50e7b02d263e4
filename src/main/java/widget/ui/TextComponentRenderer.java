/*
 * Captures the arguments of one ParcelHelper.renderText call so the call can be replayed later as
 * a two-argument function of a Composer and a changed value.
 */
package widget.ui;

import kotlin.jvm.functions.Function2;

import runtime.LambdaBase;

import app.style.IconSource;

import flow.MessageEntity;

import androidx.compose.runtime.Composer;
import app.lambdas.ComposerKt;

import helpers.ParcelHelper;

import kotlin.Unit;

public final class TextComponentRenderer extends LambdaBase implements Function2 {
    public final int $$changed;
    public final long $color;
    public final int $$default;
    public final MessageEntity $modifier;
    public final IconSource $text;
    public final String $textStyle;

    public TextComponentRenderer(IconSource iconSource, String str, MessageEntity messageEntity, long j, int i2, int i3) {
        super(2);
        this.$text = iconSource;
        this.$textStyle = str;
        this.$modifier = messageEntity;
        this.$color = j;
        this.$$changed = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The changed value passed in is ignored; the captured $$changed with bit 0 set is
        // converted and passed instead, and $$default goes through unchanged.
        int iChangedFlags = ComposerKt.changedFlags(this.$$changed | 1);
        String str = this.$textStyle;
        MessageEntity messageEntity = this.$modifier;
        long j = this.$color;
        // Captured fields are passed in constructor order, icon source first.
        ParcelHelper.renderText(this.$text, str, messageEntity, j, composer, iChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
