/*
 * Composable two-argument bodies for the agenda header area of a RefreshFragment, picked by kind.
 * Kind 2 wraps the content in a DbUtil.Surface styled by the view model's AgendaStyle and passes a
 * kind 1 instance as the surface's content, which in turn draws the fragment's renderContent. Kind
 * 0 calls renderContent straight away, with no skip check.
 */
package agenda2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;

import androidx.compose.runtime.Composer;
import app.lambdas.ComposerKt;
import theme.DbUtil;

import composable.ComposableLambdaKt;

import kotlin.Unit;

public final class HeaderContent extends LambdaBase implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ RefreshFragment owner;

    /**
     * This constructor always sets kind 0 and ignores i; the three-argument constructor below
     * keeps the given kind.
     */
    public /* synthetic */ HeaderContent(RefreshFragment refreshFragment, int i) {
        super(2);
        this.kind = 0;
        this.owner = refreshFragment;
    }

    public /* synthetic */ HeaderContent(RefreshFragment refreshFragment, int i, byte b2) {
        super(2);
        this.kind = i;
        this.owner = refreshFragment;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Unit unit = Unit.INSTANCE;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                this.owner.renderContent(ComposerKt.keyFor(9), composer);
                return unit;
            case 1:
                Unit unit2 = Unit.INSTANCE;
                Composer composer2 = (Composer) obj;
                // Mask 11 keeps bits 0, 1 and 3. The group is skipped only when those bits read 2
                // and the composer is skipping, so flags 2 skip while flags 3 or 10 redraw.
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return unit2;
                }
                this.owner.renderContent(8, composer2);
                return unit2;
            default:
                Unit unit3 = Unit.INSTANCE;
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer3.getSkipping()) {
                    RefreshFragment refreshFragment = this.owner;
                    AgendaViewModel agendaViewModel = refreshFragment.viewModel;
                    if (agendaViewModel != null) {
                        DbUtil.Surface(agendaViewModel.state, false, ComposableLambdaKt.composableLambda(-1705184121, new HeaderContent(refreshFragment, 1, (byte) 0), composer3), composer3, 384, 2);
                        return unit3;
                    }
                    // viewModel is a late-set property of the fragment, so composing before it is
                    // set throws here, and the throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                composer3.skipToGroupEnd();
                return unit3;
        }
    }
}
