/*
 * Composable text lambda that captures one string and one TextStyle. The id selects a plain form
 * or a selectable form, and the selectable form builds a new plain instance with the same text and
 * style on every pass that is not skipped.
 */
package app.message.compose;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

/**
 * Id 0 draws the captured text with the captured style. Any other id wraps an id-0 instance in
 * a SelectionContainer under the key -240123335.
 */
public final class TextContent extends Lambda implements Function2 {
    public final int $id;
    public final String $text;
    /**
     * Applied only through the plain form. The selectable form just forwards it to its inner
     * instance.
     */
    public final TextStyle style;

    public TextContent(String str, TextStyle textStyle, int i) {
        super(2);
        this.$id = i;
        this.$text = str;
        this.style = textStyle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id) {
            case 0:
                Composer composer = (Composer) obj;
                // Both branches apply the same skip check first, so a skippable, unchanged call
                // composes nothing new.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Only the text and the style, passed as the fourteenth argument, are
                    // supplied. Every other argument is zero, null or false.
                    P.B2_2.b(this.$text, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, this.style, composer, 0, 0, 65534);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The inner id-0 instance is given to rememberComposableLambda under its fixed
                    // key, which keeps a single remembered lambda at this position across
                    // recompositions.
                    androidx.compose.foundation.text.selection.SelectionContainerKt.SelectionContainer(androidx.compose.ui.Modifier.Companion, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-240123335, true, new TextContent(this.$text, this.style, 0), composer2, 54), composer2, 48, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
