package app.analytics

/**
 * The kind of content that a page view event names in "contentType".
 */
enum class ContentType(@JvmField val value: String) {
    ARTICLE("article"),
    COMMENT("comment"),
    CHANNEL("channel"),
    FORM("form"),
    PLUGIN("plugin"),
    WEB("web"),
}
