package style

import app.profile.search.SearchMode

/** The people finder's modes under the name MainViewModel compares them by: classic lists all contacts. */
object LayoutStyle {
    @JvmField
    val CLASSIC = SearchMode.DEPRECATED_ALL_CONTACTS
}
