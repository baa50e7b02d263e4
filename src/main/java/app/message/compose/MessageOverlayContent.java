/*
 * Callback that calls one of a message row's composables again with the captured boolean, modifier
 * and change flags. The id picks the target: 0 calls isExpandedState, 1 calls renderMeta, 2 calls
 * renderFooter and any other id calls collapsedRotation. Each branch returns Unit.
 */
package app.message.compose;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class MessageOverlayContent extends Lambda implements Function2 {
    public final int $id;
    public final MessageRow this$0;
    public final boolean $isExpanded;
    public final Modifier $modifier;
    public final int $$changed;

    /**
     * The constructor takes the change flags before the id, so the argument order is (row,
     * boolean, modifier, changed, id).
     */
    public MessageOverlayContent(MessageRow messageRow, boolean z, Modifier modifier, int i, int i2) {
        super(2);
        this.$id = i2;
        this.this$0 = messageRow;
        this.$isExpanded = z;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The composer is cast once here and shared by all four branches.
        int id = this.$id;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (id) {
            case 0:
                {
                    // Each branch sets bit 0 of the captured flags before passing them through
                    // updateChangedFlags. The second invoke argument is not used for this.
                    int changed = app.lambdas.ComposerKt.updateChangedFlags(this.$$changed | 1);
                    Modifier modifier = this.$modifier;
                    // Worked example: a captured $$changed of 0 is passed as
                    // updateChangedFlags(1), and a captured 6 as updateChangedFlags(7). Bit 0 is
                    // set either way.
                    MessageRow.isExpandedState(this.this$0, this.$isExpanded, modifier, composer, changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int changed = app.lambdas.ComposerKt.updateChangedFlags(this.$$changed | 1);
                    // renderMeta and renderFooter are instance methods on the row. The other two
                    // targets are static and take the row as their first argument.
                    this.this$0.renderMeta(this.$isExpanded, this.$modifier, composer, changed);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int changed = app.lambdas.ComposerKt.updateChangedFlags(this.$$changed | 1);
                    this.this$0.renderFooter(this.$isExpanded, this.$modifier, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changed = app.lambdas.ComposerKt.updateChangedFlags(this.$$changed | 1);
                    Modifier modifier = this.$modifier;
                    MessageRow.collapsedRotation(this.this$0, this.$isExpanded, modifier, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
