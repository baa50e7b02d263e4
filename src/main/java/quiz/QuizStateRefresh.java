/*
 * Wraps QuizStateRefreshKt.QuizStateRefresh for the view model as a coroutine body launched with a
 * scope: invoke builds a fresh instance and runs it, and invokeSuspend tracks by label whether the
 * call has started.
 */
package quiz;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import suspendable.SuspendBlock;

/** Launched by loadQuiz: runs the view model's QuizStateRefresh (QuizStateRefreshKt) in a coroutine. */
public final class QuizStateRefresh extends SuspendBlock implements Function2<Object, Object, Object> {
    public final QuizViewModel viewModel;
    public int label;

    public QuizStateRefresh(QuizViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new QuizStateRefresh(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope is only cast and passed to create, and the new copy runs instead of this
        // instance, so the block's own label stays at 0.
        return ((QuizStateRefresh) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            this.label = 1;
            Object done = QuizStateRefreshKt.QuizStateRefresh(this.viewModel, this);
            if (done == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return done;
            }
        } else {
            // Label 1 means the body resumed after the call suspended: a failed result is rethrown
            // here, and otherwise the body ends with Unit.
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
