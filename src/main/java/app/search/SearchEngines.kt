package app.search

/**
 * The search engines that the search request treats by name: the platform's own engine is the
 * one that is sent the chosen channels. Its key is a guess ("platform").
 */
enum class SearchEngines(@JvmField val id: String) {
    platform("platform")
}
