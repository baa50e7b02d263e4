package app.survey;

/** The type of a survey question as the question holds it; index is the type's JSON code. */
public interface QuestionGroup {
    int getIndex();
}
