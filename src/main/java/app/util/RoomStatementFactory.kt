package app.util

import app.search2.ChannelContext
import app.search2.ChildContext
import app.search2.CommentContext
import app.search2.ComponentContext
import app.search2.ContextType
import app.search2.ConversationDetail
import app.search2.ConversationsContext
import app.search2.LorvaTo
import app.search2.NotificationsContext
import app.search2.ProfileCollectionContext
import app.search2.ProfileCollectionContext2
import app.converter.ProfileCollectionType
import app.search2.ProfileContext
import app.search2.ProfileContext2
import app.search2.RootContext
import app.search2.SearchEngineContext
import app.search2.SearchResultSaver
import com.renmetix.androidcore.engine.context.parcelable.CommentContextParcelable
import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable
import com.renmetix.androidcore.engine.database.entity.Channel
import com.renmetix.androidcore.engine.database.entity.Conversation
import com.renmetix.androidcore.engine.database.entity.Profile
import com.renmetix.androidcore.engine.database.entity.ProfileCollection
import com.renmetix.androidcore.engine.database.models.BasicProfile
import com.renmetix.androidcore.engine.feature.SearchEngine
import com.renmetix.androidcore.engine.feature.SearchEngineResultsType
import com.renmetix.androidcore.engine.timeline.ArticleDetail

/**
 * Rebuilds a context chain from the parcelable that a screen was given (ChildContext.parcelable
 * writes it): the parents first, up to the root that the app holds, then the context of the
 * parcel's type around its data. A null parcel gives no context.
 */
object RoomStatementFactory {
    @JvmStatic
    fun findContext(parcelable: ContextParcelable?, root: RootContext): ChildContext? {
        if (parcelable == null) return null
        val parent = findContext(parcelable.parentContext, root) ?: root
        val context = when (parcelable.type) {
            ContextType.ROOT -> return root
            ContextType.ARTICLE, ContextType.ARTICLE_DETAIL -> LorvaTo(parcelable.data as ArticleDetail, parent)
            ContextType.CHANNEL -> ChannelContext(parcelable.data as Channel, parent)
            ContextType.COMPONENT -> ComponentContext(parent)
            // A platform engine's results are articles, as the search screen wraps its engines.
            ContextType.SEARCH_ENGINE -> (parcelable.data as SearchEngine).let {
                if (it.type == SearchEngineResultsType.platformArticles) SearchResultSaver(it, parent) else SearchEngineContext(it, parent)
            }
            ContextType.BASIC_PROFILE -> ProfileContext(parcelable.data as BasicProfile, parent)
            ContextType.COMMENT -> (parcelable as CommentContextParcelable).let {
                CommentContext(it.comment, it.profile, parent).apply { selected = it.scrollToLastComment }
            }
            ContextType.MESSENGER -> ConversationsContext(parent)
            ContextType.NOTIFICATIONS -> NotificationsContext(parent)
            ContextType.PROFILE -> ProfileContext2(parcelable.data as Profile, parent)
            // The birthdays collection (a birthdays tab's) is the birthdays screen's context, as TabsBuilder makes it.
            ContextType.PROFILE_COLLECTION -> (parcelable.data as ProfileCollection).let {
                if (it.type == ProfileCollectionType.BIRTHDAYS) ProfileCollectionContext(it, parent, false) else ProfileCollectionContext2(it, parent)
            }
            ContextType.CONVERSATION -> ConversationDetail(parcelable.data as Conversation, parent)
        }
        context.initialized = parcelable.rendererShouldHideTabBar
        return context
    }
}
