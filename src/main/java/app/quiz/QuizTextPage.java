package app.quiz;

import app.search2.ChildContext;

import com.renmetix.tzorg.R;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Page that shows only title and subtitle text. It adds nothing to QuizPage but its layout.
 */
public final class QuizTextPage extends QuizPage {
    public final int layoutId;

    public QuizTextPage(final int pageIndex, final ItemType quiz,
        final String title, final String subtitle, final Map params,
        final ChildContext context)
    {
        super(pageIndex, quiz, title, subtitle, params, context);
        Intrinsics.checkNotNullParameter(context, "context");

        this.layoutId = R.layout.quiz_text_page;
    }

    @Override
    public final int getLayoutResId() {
        return this.layoutId;
    }
}
