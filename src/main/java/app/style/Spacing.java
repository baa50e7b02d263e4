package app.style;

/** How close a style sets its content: the named steps of SpacingValues. */
public enum Spacing {
    TIGHT("tight"), NORMAL("normal"), LOOSE("loose");

    public final String key;

    Spacing(String key) {
        this.key = key;
    }
}
