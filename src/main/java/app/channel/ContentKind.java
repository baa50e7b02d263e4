package app.channel;

/**
 * The article features that the remote config can set up, each with the key of its config (read
 * under "config.<key>" through AppConfig.mergeConfig). The keys are this project's choice: no
 * file names them.
 */
public enum ContentKind {
    BOOKMARKS("bookmarks"),
    COMMENTS("comments"),
    LIKE("like"),
    MENTIONS("mentions"),
    SEARCH("search"),
    SHARE("share");

    public final String key;

    ContentKind(String key) {
        this.key = key;
    }
}
