/*
 * Provides the two page comparisons a diffing list adapter needs, as two shared instances that
 * differ only by kind. itemsTheSame matches QuizPage objects by page index, and contentsTheSame by
 * quiz reference, title and subtitle.
 */
package quiz;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import runtime.LambdaBase;

import app.quiz.QuizPage;

public final class QuizItemDiffCallback extends LambdaBase implements Function2 {
    /**
     * The first constructor argument, 2, is the arity passed to the base, and the second is the
     * kind.
     */
    public static final QuizItemDiffCallback itemsTheSame = new QuizItemDiffCallback(2, 0);
    public static final QuizItemDiffCallback contentsTheSame = new QuizItemDiffCallback(2, 1);
    public final int kind;

    public QuizItemDiffCallback(int i, int i1) {
        super(i);
        this.kind = i1;
    }

    @Override  // app.functions.Function2
    public final Object invoke(Object obj, Object other) {
        switch(this.kind) {
            case 0: {
                QuizPage oldItem = ((QuizPage)obj);
                QuizPage newItem = ((QuizPage)other);
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Identity rests on the page index alone, so two pages with index 2 match even if
                // their titles differ.
                return oldItem.pageIndex == newItem.pageIndex;
            }
            default: {
                QuizPage oldItem = ((QuizPage)obj);
                QuizPage newItem = ((QuizPage)other);
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // quiz is compared by reference, while title and subtitle use null-safe equality,
                // so two null titles count as equal.
                return oldItem.quiz == newItem.quiz && Intrinsics.areEqual(oldItem.title, newItem.title) && Intrinsics.areEqual(oldItem.subtitle, newItem.subtitle);
            }
        }
    }
}
