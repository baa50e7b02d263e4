/*
 * Two-argument Compose lambda for NewsletterSubscribeItem; index picks the body. Index 0 is the
 * content slot handed to AppTheme inside content(). Index 1 re-runs content() and index 2 re-runs
 * subscriptionContent(); the item registers these as recompose callbacks at the end of each
 * restart group.
 */
package app.table.items;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ComposeContentLambda
extends Lambda<Object>
implements Function2<Object, Object, Object> {
    public final int index;
    public final NewsletterSubscribeItem parent;

    public ComposeContentLambda(NewsletterSubscribeItem newsletterSubscribeItem) {
        // Arity 2 matches the (Composer, changed-flags) pair that Compose passes to composable
        // lambdas.
        super(2);
        this.index = 0;
        this.parent = newsletterSubscribeItem;
    }

    @Override
    public final Object invoke(Object object, Object changed) {
        switch (this.index) {
            case 0: {
                Composer composer = (Composer)object;
                // Compose's skip check: when the changed bits report no change and the composer
                // may skip, the group is skipped instead of emitted again.
                if ((((Number)changed).intValue() & 0xB) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    this.parent.subscriptionContent(64, composer);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)object;
                // The recompose cases ignore the changed value given to the constructor and pass
                // fixed constants through updateChangedFlags.
                int flags = app.lambdas.ComposerKt.updateChangedFlags(7);
                this.parent.content(flags, composer);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)object;
                int flags = app.lambdas.ComposerKt.updateChangedFlags(65);
                this.parent.subscriptionContent(flags, composer);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * The changed argument is not stored; only index decides what invoke runs.
     */
    public ComposeContentLambda(NewsletterSubscribeItem newsletterSubscribeItem, int changed, int index) {
        super(2);
        this.index = index;
        this.parent = newsletterSubscribeItem;
    }
}
