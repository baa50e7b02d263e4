package app.article.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import app.actions.UserProfile
import app.article2.StateManager
import app.conversations.clearConversations
import com.renmetix.androidcore.content.bookmarks.BookmarksFragment
import com.renmetix.androidcore.content.messenger.MessengerFragment
import com.renmetix.androidcore.engine.database.CoreDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The undo bars' clicks, by kind: 0 is the undo of a swiped-away bookmark, which stores the kept
 * bookmark again and puts its article back in the bookmarks channel; 4 is the undo of the
 * messenger's swiped-away conversations, whose leave stops before the server is told and which
 * show again (clearConversations).
 */
class ClickHandler(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 4) {
            val messenger = (target as MessengerFragment).viewModel
            messenger.job?.cancel(null)
            messenger.viewModelScope.launch(Dispatchers.IO) { messenger.clearConversations() }
            return
        }
        if (kind != 0) throw IllegalStateException("ClickHandler kind $kind")
        val viewModel = (target as BookmarksFragment).viewModel ?: return
        val article = viewModel.article ?: return
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val store = viewModel.settings.second as StateManager
            val profile = store.getLazyInstance().value as UserProfile? ?: return@launch
            val entity = article.articleDetail.article
            profile.addBookmark(viewModel.host.analytics, entity, viewModel.bookmark)
            store.refreshUserProfile()
            (viewModel.settings.first as CoreDatabase).articleDao().insertArticles(listOf(entity))
        }
    }
}
