/*
 * Shows the unknown-error dialog for an AddParticipantsViewModel as a coroutine body. invoke
 * builds a fresh instance through create and runs it at once. invokeSuspend shows the dialog on
 * the view model's scheduler and finishes without suspending.
 */
package app.conversation2;

import app.alerts.AlertParams;
import app.alerts.AlertParamsFactory;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import app.version2.DialogHelper;
import kotlin.jvm.functions.Function2;
import app.search2.ChildContext;
import i18n.StringKey;
import app.suspending.ContinuationWithScope;

public final class UnknownErrorDialogCoroutine extends ContinuationWithScope implements Function2<Object, Object, Object> {
    public final AddParticipantsViewModel viewModel;

    public UnknownErrorDialogCoroutine(AddParticipantsViewModel addParticipantsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = addParticipantsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored. The new instance is bound to the same view model and
        // takes the given continuation.
        return new UnknownErrorDialogCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Always runs a fresh instance, started with Unit as its result.
        return ((UnknownErrorDialogCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure, that failure is rethrown here before any
        // dialog is shown.
        ResultKt.throwOnFailure(obj);
        ChildContext labOverrideHost = this.viewModel.context;
        // The title and message keys are resolved through the context's settings manager, and the
        // dialog is shown on the context's scheduler.
        DialogHelper.showDialog(labOverrideHost.getScheduler(), AlertParamsFactory.create(AlertParams.factory, labOverrideHost.getSettingsManager(), StringKey.UNKNOWN_ERROR_TITLE, StringKey.UNKNOWN_ERROR_MESSAGE), null);
        return Unit.INSTANCE;
    }
}
