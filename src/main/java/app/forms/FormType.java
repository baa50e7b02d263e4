package app.forms;

/** The kind of a form, as the "formType" of a media entry names it. */
public enum FormType {
    POLL("poll"),
    QUIZ("quiz"),
    SURVEY("survey");

    public final String value;

    FormType(String value) {
        this.value = value;
    }
}
