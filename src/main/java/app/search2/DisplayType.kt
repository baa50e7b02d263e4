package app.search2

/**
 * How an article opens when it is picked (ActionRouter.openArticle): [value] is the article's
 * contextual "type" value, the same one that LorvaTo.type reads. openArticle goes by position: 2
 * opens the article's link, 3 the detail screen and 4 the detail popup; 0 and 1 open nothing
 * there, so the order of the constants is fixed. Keys other than "article_detail" are own choices.
 */
enum class DisplayType(@JvmField val value: String) {
    NONE("none"),
    DEFAULT("default"),
    LINK("link"),
    ARTICLE_DETAIL("article_detail"),
    ARTICLE_DETAIL_POPUP("article_detail_popup");

    companion object {
        /** The constant whose [value] is [value], or null for an unknown one. */
        @JvmStatic
        fun fromValue(value: String): DisplayType? = entries.firstOrNull { it.value == value }
    }
}
