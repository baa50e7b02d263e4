package app.channel;

/** The top-level sections of the app's configuration, each with its path in the config JSON. */
public enum SectionKey {
    CONTEXTUAL("contextual"),
    I18N("i18n"),
    RESOURCES("resources"),
    SELECTORS("selectors"),
    SETTINGS("settings"),
    WIZARDS("wizards");

    public final String path;

    SectionKey(String path) {
        this.path = path;
    }
}
