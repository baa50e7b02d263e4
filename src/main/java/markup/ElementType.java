package markup;

/** The HTML elements that MarkupElement renders, each with its tag name. */
public enum ElementType {
    ANCHOR("a"),
    AUDIO("audio"),
    BLOCKQUOTE("blockquote"),
    DIV("div"),
    FIGCAPTION("figcaption"),
    FORM("form"),
    HEADING3("h3"),
    IFRAME("iframe"),
    IMAGE("img"),
    INPUT("input"),
    LABEL("label"),
    PARAGRAPH("p"),
    PRE_FORMATTED("pre"),
    SCRIPT("script"),
    SOURCE("source"),
    SPAN("span"),
    VIDEO("video");

    public final String tagName;

    ElementType(String tagName) {
        this.tagName = tagName;
    }
}
