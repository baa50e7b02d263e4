/*
 * Captures a Badge and its modifier so that Compose can rerun the badge's Content when its restart
 * scope is invalidated.
 */
package app.recompose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.badge.Badge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.LambdaBase;

/** Recomposes a context badge: its Content again with the same modifier. */
public final class RecomposeBlock extends LambdaBase implements Function2 {
    public final Badge badge;
    public final Modifier modifier;
    public final int changed;
    public final int kind;

    public RecomposeBlock(Badge badge, Modifier modifier, int changed, int kind) {
        super(2);
        this.badge = badge;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The composer is the one Compose supplies for the rerun; the second argument is ignored,
        // and the captured flags are used with bit 1 ORed in.
        this.badge.Content(this.modifier, (Composer) composer, app.lambdas.ComposerKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
