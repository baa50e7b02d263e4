/*
 * Quiz result row for one question, showing the given answer index, which may be null, with the
 * quiz's result theme. It carries the translated correct, wrong, open-explanation and
 * close-explanation texts, plus the check, close and arrow icons. Its explanation starts
 * collapsed, with the expanded state set to false.
 */
package app.table.items;

import app.search2.ChildContext;
import app.quiz.QuizQuestionPage;
import app.quiz.QuizResultsSections;
import app.style.IconSource;
import app.forms.ResultTheme;
import app.settings.SettingsTable;
import app.settings.TableItem;

import com.renmetix.tzorg.R;

import app.network.ConstantState;

import i18n.StringKey;

import kotlin.jvm.internal.Intrinsics;

public final class QuizResultItem extends TableItem {
    public final QuizQuestionPage question;
    public final Integer answerIndex;
    public final ResultTheme theme;
    public final ConstantState expanded;
    public final IconSource checkIcon;
    public final String correctLabel;
    public final String wrongLabel;
    public final IconSource closeIcon;
    public final String openText;
    public final String closeText;
    public final IconSource arrowIcon;
    public final int layoutId;

    public QuizResultItem(QuizQuestionPage question, Integer answerIndex, SettingsTable table) {
        super(null, table, null);
        Intrinsics.checkNotNullParameter(question, "question");
        Intrinsics.checkNotNullParameter(table, "table");
        this.question = question;
        this.answerIndex = answerIndex;
        // table must be a QuizResultsSections, or the cast throws. The theme is taken once at
        // construction.
        theme = (ResultTheme) ((QuizResultsSections) table).labels.getValue();
        expanded = new ConstantState(Boolean.FALSE);
        checkIcon = IconSource.CHECKMARK_SELECTED;
        ChildContext context = table.context;
        // All four texts are resolved in the current translation at construction and stored as
        // final strings, so a language change shows only in a newly built row.
        correctLabel = context.getSettingsManager().translate(StringKey.QUIZ_CORRECT_ANSWERS);
        wrongLabel = context.getSettingsManager().translate(StringKey.QUIZ_WRONG_ANSWERS);
        closeIcon = IconSource.CLOSE_CIRCLED;
        openText = context.getSettingsManager().translate(StringKey.QUIZ_OPEN_EXPLANATION);
        closeText = context.getSettingsManager().translate(StringKey.QUIZ_CLOSE_EXPLANATION);
        arrowIcon = IconSource.DROP_RIGHT_ARROW;
        layoutId = R.layout.table_quiz_result_item;
    }

    @Override
    public final int getLayoutRes() {
        return layoutId;
    }
}
