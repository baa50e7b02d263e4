/*
 * Toggles the bookmark: true in profileState removes it, and any other value, null included, adds
 * it.
 */
package app.article.metadata

class BookmarkToggleSync(private val feature: ArticleBookmarkFeature) {

    suspend fun run() {
        val value = feature.profileState
        if (value.value == true) {
            feature.removeBookmark()
        } else {
            feature.syncAddBookmark()
        }
    }
}
