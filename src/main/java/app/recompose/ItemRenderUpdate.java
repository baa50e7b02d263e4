/*
 * Holds the arguments of one showItem call so that Compose can run it again when the item's scope
 * is invalidated; the second invoke argument is ignored.
 */
package app.recompose;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import runtime.LambdaBase;

import androidx.compose.runtime.Composer;

import app.feed.ui.ReadMoreWidget;

import app.render.RenderContext;

import app.search2.LorvaTo;

/** Recomposes one app-widget item: showItem again with the same arguments. */
public final class ItemRenderUpdate extends LambdaBase implements Function2 {
    public final ReadMoreWidget renderer;
    public final LorvaTo item;
    public final RenderContext renderContext;
    public final int changed;

    public ItemRenderUpdate(ReadMoreWidget renderer, LorvaTo item, RenderContext renderContext, int changed) {
        super(2);
        this.renderer = renderer;
        this.item = item;
        this.renderContext = renderContext;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // ORs bit 1 into the stored flags, the force bit in Compose's changed-flag convention,
        // before passing them through updateChangedFlags.
        this.renderer.showItem(this.item, this.renderContext, (Composer) composer, app.lambdas.ComposerKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
