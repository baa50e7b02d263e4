package app.share;

/**
 * Which link an article share carries when the article names none: the app's universal link to the
 * article, or the article's own share URL. value is the share config's "linkType" string (this
 * project's choice: no file names the strings).
 */
public enum ShareLinkType {
    UNIVERSAL("universal"),
    OTHER("other");

    public final String value;

    ShareLinkType(String value) {
        this.value = value;
    }
}
