/*
 * Adds and removes a bookmark on the current article through the user profile, and exposes one
 * lazily created observable of its bookmark state under three property names. Each action reads
 * the article from the context, calls the profile, then asks the channel store to refresh the user
 * profile. Removal also deletes the article's row through Room in a write transaction.
 */
package app.article.metadata

import androidx.room.CoroutinesRoom
import app.channel.AppConfig
import app.channel.ContentKind
import app.network.ObservableValue
import app.search2.LorvaTo
import app.search2.ChildContext
import com.renmetix.androidcore.engine.bookmarks.Bookmark
import app.content.SharedStatementPool
import app.article2.DeleteTask
import app.lambda2.SwitchedFunction0

class ArticleBookmarkFeature(
    remoteConfig: AppConfig,
    context: ChildContext
) : SharedStatementPool(remoteConfig, context, ContentKind.BOOKMARKS) {

    /**
     * Null unless the context is an LorvaTo with an article; then every bookmark action below
     * returns without doing anything.
     */
    val article = (context as? LorvaTo)?.articleDetail?.article

    /**
     * Built on the first read of profileState and kept afterwards; the cast in profileState throws
     * ClassCastException if the built value is not an ObservableValue.
     */
    private val lazyProfileState = lazy(SwitchedFunction0(context, 8, this))

    val profileState: ObservableValue<*>
        get() = lazyProfileState.value as ObservableValue<*>

    /** Whether the article is bookmarked: profileState, under the names the article cells' bindings read. */
    val bookmarked: ObservableValue<*>
        get() = profileState

    val bookmarkedState: ObservableValue<*>
        get() = profileState

    suspend fun syncAddBookmark() {
        // Does nothing when logged out or when there is no article; a null profile skips the add,
        // but the refresh still runs.
        if (isLoggedIn()) {
            val article = this.article ?: return
            val childContext = context
            val profile = childContext.userProfile
            profile?.addBookmark(childContext.analytics, article)
            childContext.channelStore.refreshUserProfile()
        }
    }

    suspend fun removeBookmark() {
        // Unlike the two add methods, removal does not check isLoggedIn.
        val article = this.article ?: return
        val childContext = context
        val profile = childContext.userProfile
        profile?.removeBookmark(childContext.analytics, article)
        val feature = context.channelStore
        feature.refreshUserProfile()
        val database = context.database.articleDao()
        // Runs DeleteTask for article.id with the transaction flag set, after the profile refresh
        // has been requested.
        CoroutinesRoom.execute(database.database, true,
            DeleteTask(0, article.id, database)
        )
    }

    /**
     * Same steps as syncAddBookmark, except that the given bookmark is passed on to the profile.
     */
    suspend fun addBookmark(bookmark: Bookmark) {
        if (isLoggedIn()) {
            val article = this.article ?: return
            val childContext = context
            val profile = childContext.userProfile
            profile?.addBookmark(childContext.analytics, article, bookmark)
            childContext.channelStore.refreshUserProfile()
        }
    }
}
