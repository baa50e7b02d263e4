package app.search2

/**
 * The kind of a [ChildContext]. A parcel stores the constant by name (ContextParcelable); [path]
 * names the context's section in the remote config's contextual rules and is the value that a
 * content item's "type" property gives.
 */
enum class ContextType(@JvmField val path: String) {
    ROOT("root"),
    ARTICLE("article"),
    CHANNEL("channel"),
    COMPONENT("component"),
    SEARCH_ENGINE("search_engine"),
    ARTICLE_DETAIL("article_detail"),
    BASIC_PROFILE("basic_profile"),
    COMMENT("comment"),
    MESSENGER("messenger"),
    NOTIFICATIONS("notifications"),
    PROFILE("profile"),
    PROFILE_COLLECTION("profile_collection"),
    CONVERSATION("conversation");

    companion object {
        /** The constant whose [path] is [value], or null for an unknown value. */
        @JvmStatic
        fun fromValue(value: String): ContextType? = entries.firstOrNull { it.path == value }
    }
}
