package app.profile.search

/**
 * How the people finder gathers its profiles, from the "mode" key of its feature config: the
 * modern search, or the deprecated mode that lists all contacts at once.
 */
enum class SearchMode(val key: String) {
    MODERN("modern"),
    DEPRECATED_ALL_CONTACTS("deprecatedAllContacts"),
}
