/*
 * Runs the quiz screen's view setup as a coroutine body. It starts loading the quiz in the
 * fragment's view model, attaches the fragment's adapter to the view pager, and binds the view
 * model's page list and progress values to the view's lifecycle owner. The body does not suspend,
 * so invoke runs it to completion in one call. Any failure, including a missing view model, is
 * caught and logged rather than passed on.
 */
package quiz;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import app.article.ui.ForwardingAdapter;

import app.lambda.ObjectRef;

import app.media4.DiffListAdapter;

import app.network.ObservableValue;

import app.ui.binding.PagerLayoutBinding;

import com.renmetix.androidcore.content.forms.quiz.QuizFragment;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.suspending.ContinuationWithScope;

public final class QuizSetupCoroutine extends ContinuationWithScope implements Function2<Object, Object, Object> {
    public final QuizFragment fragment;
    public final PagerLayoutBinding binding;

    public QuizSetupCoroutine(QuizFragment quizFragment, PagerLayoutBinding pagerLayoutBinding, Continuation continuation) {
        super(2, continuation);
        this.fragment = quizFragment;
        this.binding = pagerLayoutBinding;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new QuizSetupCoroutine(this.fragment, this.binding, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        PagerLayoutBinding binding = this.binding;
        QuizFragment fragment = this.fragment;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any setup runs.
        ResultKt.throwOnFailure(obj);
        try {
            QuizViewModel quizViewModel = fragment.quizViewModel;
            if (quizViewModel != null) {
                quizViewModel.loadQuiz();
                ViewPager2 pager = binding.mPager;
                pager.setAdapter((DiffListAdapter) fragment.deferredStore.getValue());
                // Swiping is turned off, so pages change only when the code moves the pager, not
                // by user drag.
                pager.setUserInputEnabled(false);
                QuizViewModel itemsViewModel = fragment.quizViewModel;
                if (itemsViewModel != null) {
                    ObservableValue itemsValue = itemsViewModel.itemsView;
                    LifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwner();
                    QuizFragmentLambda itemsLambda = new QuizFragmentLambda(fragment, 0);
                    // Each new page list is submitted to the adapter through QuizFragmentLambda
                    // kind 0, observed with the view's lifecycle owner.
                    itemsValue.observe(lifecycleOwner, new ForwardingAdapter(itemsLambda, 2));
                    QuizViewModel progressViewModel = fragment.quizViewModel;
                    if (progressViewModel != null) {
                        ObservableValue progressValue = progressViewModel.progressView;
                        LifecycleOwner progressLifecycleOwner = fragment.getViewLifecycleOwner();
                        ObjectRef progressLambda = new ObjectRef(binding, 27);
                        // Changes to the page index go to a callback built on the binding.
                        progressValue.observe(progressLifecycleOwner, new ForwardingAdapter(progressLambda, 2));
                        result = Unit.INSTANCE;
                        return result;
                    }
                }
                // Reached when the view model is unset at a later read. The exception thrown here
                // is caught below, so it is only logged.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } catch(Throwable throwable) {
            // The result is then Log.e's int return value, boxed, instead of Unit.
            result = new Integer(Log.e("QuizFragment", "onCreateView", throwable));
        }
        return result;
    }

    @Override  // app.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        // Creates a new instance for the scope and runs its body directly, with Unit as the
        // resumed value.
        return ((QuizSetupCoroutine)this.create(((CoroutineScope)obj), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }
}
