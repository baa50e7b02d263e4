/*
 * Zero-argument actions bound to a RefreshFragment. Kind 0 starts the agenda session on the inner
 * agenda model's scope, the same launch that AgendaViewModel.refresh makes. Any other kind returns
 * the fragment's content.
 */
package agenda2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;

import kotlin.Unit;

import agenda.SessionStartAction;

import app.coroutines.BuildersKt;
import app.network.FlowBuildersKt;

public final class ViewModelAction extends LambdaBase implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ RefreshFragment owner;

    public /* synthetic */ ViewModelAction(RefreshFragment refreshFragment, int i) {
        super(0);
        this.kind = i;
        this.owner = refreshFragment;
    }

    @Override // functions.Function0
    public final Object invoke() {
        int i = this.kind;
        RefreshFragment refreshFragment = this.owner;
        switch (i) {
            case 0:
                AgendaViewModel agendaViewModel = refreshFragment.viewModel;
                if (agendaViewModel != null) {
                    agenda.AgendaViewModel agendaViewModel2 = agendaViewModel.agendaModel;
                    agendaViewModel2.getClass();
                    // The session start runs asynchronously on the agenda model's scope, and
                    // invoke returns Unit before it finishes. If the fragment's viewModel is not
                    // set yet, the call throws instead.
                    BuildersKt.launch(FlowBuildersKt.viewModelScope(agendaViewModel2), null, new SessionStartAction(agendaViewModel2, null), 3);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            default:
                return refreshFragment.getContent();
        }
    }
}
