/*
 * Sticky header bodies for the agenda list. Each instance captures a section's date and the event
 * it heads and, when composed, draws an AgendaHeaderCell from them and the style of the fragment's
 * view model. Both kinds run the same code. The field named viewModel holds the RefreshFragment,
 * and that fragment's own viewModel is read at compose time, not when the instance is built.
 */
package agenda2;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;

import java.util.Date;

import kotlin.Unit;

import androidx.compose.foundation.lazy.LazyItemScope;

import app.agenda.AgendaHeaderCell;
import androidx.compose.runtime.Composer;
import app.search2.AgendaDetail;

public final class StickyHeaderLambda extends LambdaBase implements Function3 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Date date;
    public final /* synthetic */ RefreshFragment viewModel;
    public final /* synthetic */ AgendaDetail event;

    public /* synthetic */ StickyHeaderLambda(Date date, RefreshFragment refreshFragment, AgendaDetail agendaDetail, int i) {
        super(3);
        this.kind = i;
        this.date = date;
        this.viewModel = refreshFragment;
        this.event = agendaDetail;
    }

    @Override // functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // The stickyHeader receiver must be non-null; the check throws before anything is
                // drawn.
                Intrinsics.checkNotNullParameter(lazyItemScope, "$this$stickyHeader");
                // Mask 81 keeps bits 0, 4 and 6. The header is skipped only when those bits read
                // 16 and the composer is skipping, so flags 16 skip while flags 17 or 80 redraw.
                if ((intValue & 81) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                AgendaViewModel agendaViewModel = this.viewModel.viewModel;
                if (agendaViewModel != null) {
                    new AgendaHeaderCell(this.date, agendaViewModel.state, this.event, null).Content(70, composer);
                    return Unit.INSTANCE;
                }
                // Composing a header before the fragment's viewModel is set throws here, and the
                // throw null is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            default:
                LazyItemScope lazyItemScope2 = (LazyItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(lazyItemScope2, "$this$stickyHeader");
                // Same skip rule as kind 0: flags 16 skip, flags 17 redraw.
                if ((intValue2 & 81) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                AgendaViewModel agendaViewModel2 = this.viewModel.viewModel;
                if (agendaViewModel2 != null) {
                    new AgendaHeaderCell(this.date, agendaViewModel2.state, this.event, null).Content(70, composer2);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
        }
    }
}
