package app.survey;

/**
 * The type of a survey question, by the numeric "type" (code) of its JSON entry. SurveyScreen
 * builds a question by ordinal: MULTIPLE_CHOICE a CheckBoxQuestion, SINGLE_CHOICE and TEXT a
 * ChoiceQuestion, RATING and IMAGE a VisualQuestion; PLAIN and the reserved codes build none.
 */
public enum QuestionType implements QuestionGroup {
    PLAIN(0),
    MULTIPLE_CHOICE(1),
    SINGLE_CHOICE(2),
    TEXT(3),
    RATING(4),
    RESERVED_5(5),
    RESERVED_6(6),
    RESERVED_7(7),
    IMAGE(8);

    public final int code;

    QuestionType(int code) {
        this.code = code;
    }

    @Override
    public int getIndex() {
        return this.code;
    }
}
