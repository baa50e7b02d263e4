package app.article.metadata;

/**
 * The search screen's mode, read from the search feature config's "mode" (SearchContent): simple,
 * or advanced, which gives the search screen its filter options.
 */
public enum SearchScreenMode {
    SIMPLE("simple"),
    ADVANCED("advanced");

    public final String key;

    SearchScreenMode(String key) {
        this.key = key;
    }
}
