/*
 * Card item for a quiz form that uses its own layout. The footer text comes from the quiz's
 * createViewState. Tapping the show button launches a ViewSubmitJob with the tapped view. The span
 * count drops to 2 when the given width is below the style's minimum width.
 */
package app.forms;

import android.view.View;

import app.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Dispatchers;
import app.search2.ChildContext;
import app.style.StyleResolver;

import com.renmetix.tzorg.R;

import kotlin.jvm.internal.Intrinsics;

public final class QuizInsert extends DismissableForm {
    public final QuizData quiz;
    public final int layoutId;

    public QuizInsert(QuizData quizData, ChildContext childContext) {
        super(quizData, childContext);
        Intrinsics.checkNotNullParameter(quizData, "insert");
        Intrinsics.checkNotNullParameter(childContext, "context");
        this.quiz = quizData;
        this.layoutId = R.layout.cell_quiz_insert;
    }

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public final String getFooter() {
        return this.quiz.createViewState();
    }

    @Override
    public final void onShowButtonClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        GlobalScope globalScope = GlobalScope.INSTANCE;
        // Runs on the main dispatcher in GlobalScope, so the job that opens the quiz is not tied
        // to any view or screen lifecycle.
        BuildersKt.launch(globalScope, Dispatchers.getMain(), new ViewSubmitJob(this, view, null), 2);
    }

    @Override
    public final int spanCountFor(Float f) {
        StyleResolver viewState = getViewState();
        // Only a CloseInsertStyle is consulted; any other style keeps the regular column count.
        // Its minimum width defaults to 200, so a width of 180 gives 2 columns.
        CloseInsertStyle closeInsertStyle = viewState instanceof CloseInsertStyle ? (CloseInsertStyle) viewState : null;
        if (closeInsertStyle != null) {
            float minimumWidth = closeInsertStyle.getMinimumWidth().floatValue();
            if (f != null && f < minimumWidth) {
                return 2;
            }
        }
        return getColumnCount();
    }
}
