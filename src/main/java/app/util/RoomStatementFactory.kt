package app.util

import app.search2.ChannelContext
import app.search2.ChildContext
import app.search2.CommentContext
import app.search2.ComponentContext
import app.search2.ContextType
import app.search2.ConversationsContext
import app.search2.NotificationsContext
import app.search2.ProfileCollectionContext2
import app.search2.ProfileContext
import app.search2.ProfileContext2
import app.search2.RootContext
import app.search2.SearchEngineContext
import app.shared.util.createArticleByType
import com.renmetix.androidcore.engine.context.parcelable.CommentContextParcelable
import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable
import com.renmetix.androidcore.engine.database.entity.Channel
import com.renmetix.androidcore.engine.database.entity.Profile
import com.renmetix.androidcore.engine.database.entity.ProfileCollection
import com.renmetix.androidcore.engine.database.models.BasicProfile
import com.renmetix.androidcore.engine.feature.SearchEngine
import com.renmetix.androidcore.engine.timeline.ArticleDetail

/**
 * Rebuilds the context chain that a destination's parcel describes (each context's getParcelable
 * wrote it), on top of the root context: the parents first, then the context of the parcel's type
 * around its data, with the initialized flag it was parcelled with. A ROOT parcel is the root
 * context itself, and no parcel gives null.
 */
object RoomStatementFactory {
    @JvmStatic
    fun findContext(parcelable: ContextParcelable?, rootContext: RootContext): ChildContext? {
        if (parcelable == null) return null
        val parent = findContext(parcelable.parentContext, rootContext) ?: rootContext
        val data = parcelable.data
        val context: ChildContext = when (parcelable.type) {
            ContextType.ROOT -> return rootContext
            ContextType.ARTICLE, ContextType.ARTICLE_DETAIL -> createArticleByType(data as ArticleDetail, parent)
            ContextType.CHANNEL -> ChannelContext(data as Channel, parent)
            ContextType.COMPONENT -> ComponentContext(parent)
            ContextType.SEARCH_ENGINE -> SearchEngineContext(data as SearchEngine, parent)
            ContextType.BASIC_PROFILE -> ProfileContext(data as BasicProfile, parent)
            ContextType.PROFILE -> ProfileContext2(data as Profile, parent)
            ContextType.COMMENT -> (parcelable as CommentContextParcelable).let {
                CommentContext(it.comment, it.profile, parent).apply { selected = it.scrollToLastComment }
            }
            ContextType.MESSENGER -> ConversationsContext(parent)
            ContextType.NOTIFICATIONS -> NotificationsContext(parent)
            ContextType.PROFILE_COLLECTION -> ProfileCollectionContext2(data as ProfileCollection, parent)
        }
        context.initialized = parcelable.rendererShouldHideTabBar
        return context
    }
}
