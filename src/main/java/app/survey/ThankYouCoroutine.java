/*
 * Shows the form thank-you dialog, its title and message looked up through the settings manager,
 * with a DialogClickHandler built for the given view as its click handler. The body never suspends
 * and returns Unit.
 */
package app.survey;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import android.view.View;

import app.alerts.AlertParams;
import app.alerts.AlertParamsFactory;
import kotlin.ResultKt;
import app.search2.DialogClickHandler;
import app.settings.SettingsTable;
import app.version2.DialogHelper;
import i18n.StringKey;

public final class ThankYouCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SurveyScreen state;
    public final View view;

    /**
     * Arity 2 matches the (scope, continuation) shape of invoke; create copies state and view into
     * each new instance.
     */
    public ThankYouCoroutine(SurveyScreen state, View view, Continuation c) {
        super(2, c);
        this.state = state;
        this.view = view;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final CoroutineSingletons intrinsics = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        final SettingsTable state = this.state;

        final DialogHelper dialogHelper = state.context.getScheduler();
        final AlertParams params = AlertParamsFactory.create(AlertParams.factory, state.context.getSettingsManager(),
                StringKey.FORM_THANKS_TITLE, StringKey.FORM_THANKS_MESSAGE);

        // Kind 3 of DialogClickHandler receives the view and decides what happens on click.
        final DialogClickHandler onDismiss = new DialogClickHandler(this.view, 3);
        DialogHelper.showDialog(dialogHelper, params, onDismiss);

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object invoker, Continuation c) {
        return new ThankYouCoroutine(this.state, this.view, c);
    }

    @Override
    public final Object invoke(Object profile, Object completion) {
        // Each invoke runs a new instance started with Unit as a successful prior result, so
        // throwOnFailure passes.
        return ((ThankYouCoroutine) create((CoroutineScope) profile, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
