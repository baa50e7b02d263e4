package app.conversation2;

import app.forms.QuizData;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A lazy value chosen by kind. Kind 13 tells whether a quiz is enabled: it has a question list and
 * every question map yields a page, as the block list's kind 13 in SwitchLambda checks its
 * blocks.
 */
public final class IndexedLambda extends Lambda<Object> implements Function0<Object> {
    public final Object captured;
    public final int kind;

    public IndexedLambda(Object captured, int kind) {
        super(0);
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind != 13) {
            throw new IllegalStateException("No value for kind " + kind);
        }
        QuizData quiz = (QuizData) captured;
        List questions = quiz.questions();
        return questions != null && quiz.parseQuestions().size() == questions.size();
    }
}
