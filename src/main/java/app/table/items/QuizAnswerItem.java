/*
 * Quiz answer row holding its index, text, the checkmark icons for correct and incorrect marking
 * and the result theme of its quiz view model, drawn with the quiz-answer layout.
 */
package app.table.items;

import app.quiz.SingleChoiceViewModel;
import app.style.IconSource;
import app.forms.ResultTheme;
import app.settings.SettingsTable;
import app.settings.TableItem;

import com.renmetix.tzorg.R;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class QuizAnswerItem extends TableItem {
    public final int answerIndex;
    public final String text;
    public final IconSource correctIcon;
    public final IconSource incorrectIcon;
    public final ResultTheme theme;
    public final int layoutId;
    /** The answer's selection (visibleState, which the quiz's single choice sets), under the name its binding reads. */
    public final androidx.databinding.ObservableBoolean selected = visibleState;

    public QuizAnswerItem(int answerIndex, String text, SettingsTable table, Map map) {
        super(null, table, map);
        Intrinsics.checkNotNullParameter(table, "table");
        this.answerIndex = answerIndex;
        this.text = text;
        correctIcon = IconSource.CHECKMARK_SELECTED;
        incorrectIcon = IconSource.CHECKMARK_DESELECTED;
        // The table has to be a SingleChoiceViewModel or the cast throws; the theme is read once
        // here, so later changes to labels do not reach this row.
        theme = (ResultTheme) ((SingleChoiceViewModel) table).labels.getValue();
        layoutId = R.layout.table_quiz_answer_item;
    }

    @Override
    public final int getLayoutRes() {
        return layoutId;
    }
}
