/*
 * Adapts a quiz fragment to the one-argument callbacks used by its page list. Kind 0 receives a
 * new list of pages and submits it to the fragment's adapter. The other kind fills in the
 * adapter's diff setup: item keys, default key and the two page comparisons.
 */
package quiz;

import kotlin.jvm.internal.Intrinsics;

import runtime.LambdaBase;

import functions.ActionCallback;

import app.chat.ui.SwitchingComposeLambda;

import app.composables.DefaultKeyLambda;

import app.media4.DiffCallbackConfig;

import app.media4.DiffListAdapter;

import com.renmetix.androidcore.content.forms.quiz.QuizFragment;

import java.util.List;

import kotlin.Unit;

public final class QuizFragmentLambda extends LambdaBase implements ActionCallback {
    public final int kind;
    public final QuizFragment fragment;

    /**
     * super(1) records an arity of one, and kind picks the branch in invoke.
     */
    public QuizFragmentLambda(QuizFragment quizFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = quizFragment;
    }

    @Override // app.functions.ActionCallback
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                List items = (List) obj;
                // The adapter is read from the fragment's deferred store at call time, then given
                // the new list.
                DiffListAdapter diffListAdapter = (DiffListAdapter) this.fragment.deferredStore.getValue();
                diffListAdapter.submitList(items);
                return Unit.INSTANCE;
            default:
                DiffCallbackConfig diffCallback = (DiffCallbackConfig) obj;
                // A null config throws before any of its fields is set.
                Intrinsics.checkNotNullParameter(diffCallback, "$this$bindingRecyclerAdapter");
                diffCallback.keyFunction = new SwitchingComposeLambda(this.fragment, 4);
                diffCallback.defaultKey = new DefaultKeyLambda(QuizItemMapper.instance, 2);
                // Pages count as the same item when their page indexes match. Their content counts
                // as unchanged when quiz, title and subtitle match.
                diffCallback.areItemsTheSame = QuizItemDiffCallback.itemsTheSame;
                diffCallback.areContentsTheSame = QuizItemDiffCallback.contentsTheSame;
                return Unit.INSTANCE;
        }
    }
}
