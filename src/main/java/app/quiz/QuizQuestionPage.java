/*
 * A quiz page that shows one single-choice question with the question layout.
 */
package app.quiz;

import app.search2.ChildContext;
import app.work.CursorColumns;

import com.renmetix.tzorg.R;

import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class QuizQuestionPage extends QuizPage {
    public final int layoutId;
    public final Lazy<SingleChoiceViewModel> questionItems;

    public QuizQuestionPage(final int pageIndex, final ItemType quiz,
        final String title, final String subtitle, final Map params,
        final ChildContext context)
    {
        super(pageIndex, quiz, title, subtitle, params, context);
        Intrinsics.checkNotNullParameter(context, "context");

        // The Lazy holds a QuizItemsFactory built with params first, which sets mode 0, so reading
        // questionItems yields a SingleChoiceViewModel over these params and this context.
        this.questionItems = CursorColumns.lazy(new QuizItemsFactory(params,
            context));
        this.layoutId = R.layout.quiz_question_page;
    }

    @Override
    public final int getLayoutResId() {
        return this.layoutId;
    }
}
