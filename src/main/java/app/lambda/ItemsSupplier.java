package app.lambda;

import app.quiz.QuizQuestionPage;
import app.settings.SettingsTable;
import app.table.items.QuizResultItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Builds a table's items on first use, chosen by kind: 5 is the quiz results table, one
 * QuizResultItem per question page with the answer given to it (answers are keyed by page index).
 */
public final class ItemsSupplier implements Function0<Object> {
    public final List questions;
    public final Map answers;
    public final SettingsTable table;
    public final int kind;

    public ItemsSupplier(List questions, Map answers, SettingsTable table, int kind) {
        this.questions = questions;
        this.answers = answers;
        this.table = table;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 5) {
            throw new IllegalStateException("No items for kind " + kind);
        }
        List items = new ArrayList();
        for (Object question : questions) {
            if (question instanceof QuizQuestionPage) {
                QuizQuestionPage page = (QuizQuestionPage) question;
                items.add(new QuizResultItem(page, answers == null ? null : (Integer) answers.get(page.pageIndex), table));
            }
        }
        return items;
    }
}
