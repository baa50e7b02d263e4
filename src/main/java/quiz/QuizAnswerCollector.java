/*
 * Coroutine body that calls QuizAnswerCollectorKt.QuizAnswerCollector with the view model and the
 * tapped view, as a two-state machine: the first entry starts the call, and a resumption after it
 * suspended only checks the result.
 */
package quiz;

import android.view.View;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import suspendable.SuspendBlock;

/** Launched by attachView: runs the view model's QuizAnswerCollector (QuizAnswerCollectorKt) for the tapped view. */
public final class QuizAnswerCollector extends SuspendBlock implements Function2<Object, Object, Object> {
    public final QuizViewModel viewModel;
    public final View view;
    /**
     * 0 before the call starts and 1 once it has, so a resumption skips the call and goes straight
     * to the result.
     */
    public int label;

    public QuizAnswerCollector(QuizViewModel viewModel, View view, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.view = view;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // A fresh copy for each launch, so each run starts at label 0 with its own continuation.
        return new QuizAnswerCollector(this.viewModel, this.view, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((QuizAnswerCollector) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            this.label = 1;
            Object done = QuizAnswerCollectorKt.QuizAnswerCollector(this.viewModel, this.view, this);
            // The call suspended: returning the marker hands control back, and the body later
            // resumes with label 1.
            if (done == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return done;
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
