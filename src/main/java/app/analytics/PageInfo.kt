package app.analytics

/**
 * The screen that a page view event names in "pageType".
 */
enum class PageInfo(@JvmField val pageType: String) {
    INDEX("index"),
    ARTICLE_LIST("article_list"),
    ARTICLE_DETAIL("article_detail"),
    SEARCH("search"),
    PEOPLE_FINDER("people_finder"),
    PROFILE("profile"),
    MESSENGER("messenger"),
    CONVERSATION("conversation"),
    PLUGIN("plugin"),
    WEB("web"),
    POLL("poll"),
    SURVEY("survey"),
    COMMENTS("comments"),
    REACTIONS("reactions"),
    QUIZ("quiz"),
}
