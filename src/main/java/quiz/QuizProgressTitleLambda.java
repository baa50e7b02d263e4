/*
 * Derives the quiz header's values from the view model. Kind 0 gives the percentage of questions
 * answered, and the other kind gives the header title for the page at a given position. Both read
 * the answers map and the lazy question count. The view model maps its page-index state through
 * both kinds.
 */
package quiz;

import functions.ActionCallback;

import kotlin.jvm.internal.Intrinsics;

import runtime.LambdaBase;

import app.quiz.QuizQuestionPage;

import app.quiz.QuizPage;

import app.quiz.QuizResultsPage;

import app.search2.ChildContext;

import i18n.StringKey;

import java.util.List;

public final class QuizProgressTitleLambda extends LambdaBase implements ActionCallback {
    public final int kind;
    public final QuizViewModel viewModel;

    public QuizProgressTitleLambda(QuizViewModel quizViewModel, int i) {
        super(1);
        this.kind = i;
        this.viewModel = quizViewModel;
    }

    @Override  // app.functions.ActionCallback
    public final Object invoke(Object obj) {
        switch(this.kind) {
            case 0: {
                QuizViewModel quizViewModel = this.viewModel;
                // The argument is ignored. The value is the answer count divided by the question
                // count, scaled to 100 and truncated: 3 answers of 8 questions gives 0.375 × 100 =
                // 37.5, returned as 37.
                return (int)(((float)quizViewModel.answers.size()) / (((float)((Number)quizViewModel.questionCount.getValue()).intValue())) * 100f);
            }
            default: {
                Integer position = (Integer) obj;
                QuizViewModel quizViewModel = this.viewModel;
                List list = (List) quizViewModel.items.getValue();
                String title = null;
                if (list != null && !list.isEmpty()) {
                    Intrinsics.checkNotNull(position);
                    // position is the current page index and indexes the current item list.
                    QuizPage quizPage = (QuizPage) list.get(position);
                    if (quizPage != null) {
                        ChildContext childContext = quizViewModel.env;
                        if (quizPage instanceof QuizQuestionPage) {
                            // A question page shows its number as one past the answered count
                            // after the localized header text: 2 answers of 5 questions gives "…
                            // 3/5".
                            title = childContext.getSettingsManager().getString(StringKey.QUIZ_QUESTION_HEADER_TITLE) + " " + (quizViewModel.answers.size() + 1) + "/"
                                    + ((Number) quizViewModel.questionCount.getValue()).intValue();
                        } else if (quizPage instanceof QuizResultsPage) {
                            title = childContext.getSettingsManager().getString(StringKey.QUIZ_RESULT_HEADER_TITLE);
                        }
                    }
                }
                // Null when items are unset or empty, or the page is neither a question page nor a
                // results page.
                return title;
            }
        }
    }
}
