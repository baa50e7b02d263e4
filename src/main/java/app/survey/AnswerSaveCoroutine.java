/*
 * Runs as a one-shot coroutine body that shows a dialog from the held AlertParams and attaches a
 * kind-0 ClickAction to it. On click, that action marks the question's first item with an error
 * and posts a nearby row index to the screen. The body never suspends: invokeSuspend does all its
 * work on the first resume and returns Unit.
 */
package app.survey;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.alerts.AlertParams;
import kotlin.ResultKt;
import app.settings.SettingsTable;
import app.version2.DialogHelper;

public final class AnswerSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SurveyQuestion question;
    public final String language;

    public final SurveyScreen state;
    public final AlertParams scope;

    /**
     * Arity 2 matches the (scope, continuation) shape of invoke; create copies the four captured
     * values unchanged into each fresh instance.
     */
    public AnswerSaveCoroutine(SurveyScreen state, AlertParams scope, SurveyQuestion question, String language, Continuation c) {
        super(2, c);
        this.state = state;
        this.scope = scope;
        this.question = question;
        this.language = language;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons intrinsics = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        final SettingsTable table = this.state;
        final DialogHelper dialogHelper = table.context.getScheduler();
        // The language string becomes the ClickAction's extra, which kind 0 wraps as the
        // TableItemError text, and the screen goes in as its item.
        final ClickAction onDismiss = new ClickAction(this.question, this.language, table, 0);
        DialogHelper.showDialog(dialogHelper, this.scope, onDismiss);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation invoker) {
        final SurveyQuestion question = this.question;
        final String language = this.language;
        return new AnswerSaveCoroutine(this.state, this.scope, question, language, invoker);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invoke builds a new instance through create, so no state from an earlier run is
        // reused, and starts it with Unit as a successful prior result so throwOnFailure passes.
        return ((AnswerSaveCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
