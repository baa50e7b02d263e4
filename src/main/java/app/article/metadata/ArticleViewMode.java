package app.article.metadata;

/**
 * How an article shows its like action, chosen by the "mode" key of the article feature config:
 * the classic like toggle, or the modern like button with its count.
 */
public enum ArticleViewMode {
    CLASSIC("classic"),
    MODERN("modern");

    public final String key;

    ArticleViewMode(String key) {
        this.key = key;
    }
}
