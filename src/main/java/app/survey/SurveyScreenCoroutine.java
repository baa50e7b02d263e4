/*
 * Runs as a Kotlin-style suspend state machine. invoke builds a fresh instance through create and
 * calls invokeSuspend, which on its first step starts page-view tracking with itself as the
 * continuation. If tracking suspends, the marker goes back to the caller. A later resume re-enters
 * invokeSuspend with label 1, which only checks the result and finishes with Unit.
 */
package app.survey;

import app.search2.RootContext;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import suspendable.SuspendBlock;

/** Started when the survey screen is built: saves the survey's page_view event. */
public final class SurveyScreenCoroutine extends SuspendBlock implements Function2<Object, Object, Object> {
    public final SurveyScreen screen;
    public final RootContext rootContext;
    /**
     * 0 before tracking starts and 1 after trackPageView has been called.
     */
    public int label;

    public SurveyScreenCoroutine(SurveyScreen screen, RootContext rootContext, Continuation continuation) {
        super(2, continuation);
        this.screen = screen;
        this.rootContext = rootContext;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SurveyScreenCoroutine(this.screen, this.rootContext, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call runs a new copy from create, so its label starts at 0.
        return ((SurveyScreenCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            // This is set before the call so that a resumed invokeSuspend takes the else branch
            // and does not track a second time.
            this.label = 1;
            Object tracked = new PageViewTracker(this.screen, this.rootContext).trackPageView(this);
            // Returning the suspension marker lets the caller wait until the tracker resumes this
            // continuation.
            if (tracked == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return tracked;
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
