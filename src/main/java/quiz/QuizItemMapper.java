/*
 * Maps a quiz page to its layout resource id, through one shared instance used as the quiz list
 * adapter's default key.
 */
package quiz;

import functions.ActionCallback;

import kotlin.jvm.internal.Intrinsics;

import runtime.LambdaBase;

import app.quiz.QuizPage;

public final class QuizItemMapper extends LambdaBase implements ActionCallback {
    public static final QuizItemMapper instance = new QuizItemMapper(1);

    @Override  // app.functions.ActionCallback
    public final Object invoke(Object obj) {
        QuizPage quizPage = (QuizPage) obj;
        // A null element throws NullPointerException instead of yielding a key.
        Intrinsics.checkNotNull(quizPage);
        return quizPage.getLayoutResId();
    }

    public QuizItemMapper(int i) {
        super(i);
    }
}
