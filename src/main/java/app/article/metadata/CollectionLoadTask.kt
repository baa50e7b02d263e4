/*
 * Picks the profile collection for a context. For a ChannelContext it uses the collection stored
 * for the channel's id and category. Otherwise, or when no such collection is stored, it uses a
 * personal collection chosen by the config's mode. The result is wrapped in
 * ProfileCollectionContext2 together with the same context.
 */
package app.article.metadata

import app.article2.CollectionFetcher
import app.profile.search.SearchMode
import app.search2.ChannelContext
import app.search2.ChildContext
import app.search2.ProfileCollectionContext2
import app.shared.util.runInTransaction

class CollectionLoadTask(
    private val context: ChildContext,
    private val feature: PeopleFinderConfig
) {

    suspend fun load(): ProfileCollectionContext2 {
        val context = this.context
        if (context is ChannelContext) {
            val dao = context.database.profileCollectionDao()
            val channel = context.channel
            val id = channel.id
            val category = channel.category
            dao.queryByChannel(id, category)?.let {
                return ProfileCollectionContext2(it, context)
            }
        }
        // No channel-specific collection: fall back to the collection for the configured mode
        val personalCollection =
            if (feature.mode == SearchMode.DEPRECATED_ALL_CONTACTS) {
                // In DEPRECATED_ALL_CONTACTS mode, the value returned by the DAO's clearAll is
                // used as the collection.
                context.database.profileCollectionDao().clearAll()
            } else {
                val dao = context.database.profileCollectionDao()
                val fetcherTask = CollectionFetcher(dao, 3)
                // The cast throws if the transaction yields null or a value of another type.
                runInTransaction(dao.database, fetcherTask) as com.renmetix.androidcore.engine.database.entity.ProfileCollection
            }
        return ProfileCollectionContext2(personalCollection, context)
    }
}
