package app.functions;

import app.survey.SurveyQuestion;

import kotlin.jvm.functions.Function0;

/**
 * Builds a page on first use, chosen by kind: 13 is a survey question's rendered page
 * (SurveyQuestion.buildPage).
 */
public final class PageBuilder implements Function0<Object> {
    public final Object owner;
    public final int kind;

    public PageBuilder(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 13) {
            return ((SurveyQuestion) owner).buildPage();
        }
        throw new IllegalStateException("No page for kind " + kind);
    }
}
