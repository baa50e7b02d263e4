/*
 * Writes a precomputed sync result into the local database in a fixed order. The run method first
 * walks channelPairs. It inserts channels absent from existingChannels, rebuilds those whose
 * checksum differs and adds missing channel-source links. It then updates or inserts sources,
 * applies link deletions and insertions, and removes invalid sources and the profile collections
 * of removed people-finder channels. It deletes removed channels last, and only when
 * pendingChannels is not empty. All lists come from the caller and are only read here.
 */
package app.sync2

import app.channel2.SyncClient
import content.ContentType
import app.channel.model.ChannelLink
import app.link.ChannelSourceLink
import com.renmetix.androidcore.engine.database.entity.Channel
import com.renmetix.androidcore.engine.database.entity.Source

/**
 * Updates channels, sources, links and profile collections inside the local database.
 */
class ChannelSync(
    private val channelPairs: List<Pair<Channel, List<Source>>>,
    private val client: SyncClient,
    private val sources: List<Source>,
    private val removedLinks: List<ChannelLink>,
    private val extraLinks: List<ChannelLink>,
    private val removedSourceLinks: List<ChannelSourceLink>,
    private val invalidSources: List<Source>,
    private val removedChannels: List<Channel>,
    private val pendingChannels: List<Channel>,
    private val existingChannels: List<Channel>,
    private val sourceFilter: List<Source>,
    private val excludedLinks: List<ChannelLink>,
) {
    suspend fun run() {
        val dao = client.database
        // Insert new channels, update changed ones and link their sources
        for ((channel, associated) in channelPairs) {
            // Matching is by id only; a null result means the channel is new and it is inserted
            // unchanged.
            val existing = existingChannels.firstOrNull { it.id == channel.id }
            val linkedSources = if (existing != null) {
                // Stored sources are looked up only for existing channels; for new ones the null
                // value makes every associated link insert below.
                client.database.channelSourceDao().getForChannel(existing.id, existing.category)
            } else {
                null
            }
            if (existing == null) {
                client.database.channelDao().insert(channel)
            } else if (existing.checksum != channel.checksum) {
                // Rebuild the channel while keeping the user's own sort order
                val updated = Channel.toChannel(
                    channel.toChannelJson().copy(user_sort = existing.user_sort),
                    channel.root,
                    channel.category,
                    channel.sort,
                )
                client.database.channelDao().update(updated)
                // For people-finder channels, the stored profile collection, if one exists, has
                // its checksum cleared whenever the channel's own checksum changed.
                if (channel.contentType == ContentType.PEOPLE_FINDER) {
                    client.database.profileCollectionDao().get(channel.id, channel.category)?.let {
                        client.database.profileCollectionDao().update(it.copy(checksum = null))
                    }
                }
            }
            associated.forEach { source ->
                val link = ChannelSourceLink(channel.id, source.id, source.sort, channel.category)
                // A link is skipped only when a stored source has the same id and sort; with
                // linkedSources null the check yields null, not true, so the link is inserted.
                // Example: stored (id 5, sort 2) and new link (5, 3) gives an insert.
                if (linkedSources?.any { it.id == link.sourceId && it.sort == link.sort } != true) {
                    client.database.channelSourceLinkDao().insert(link)
                }
            }
        }

        // Update sources that are already stored, insert the others
        dao.channelSourceDao().update(sources.filter { source -> sourceFilter.any { it.id == source.id } })
        // The same id test against sourceFilter splits sources, so each one is written by exactly
        // one of these two calls.
        dao.channelSourceDao().insert(sources.filter { source -> sourceFilter.none { it.id == source.id } })
        // Manage channel links
        dao.channelLinkDao().delete(removedLinks)
        // Links equal to an entry in excludedLinks are dropped before insertion.
        dao.channelLinkDao().insert(extraLinks.filterNot { excludedLinks.contains(it) })
        // Manage channel source links
        dao.channelSourceLinkDao().delete(removedSourceLinks)
        dao.channelSourceDao().delete(invalidSources)

        // Collections are read before any channel is deleted; channels without a stored collection
        // drop out through mapNotNull.
        val removedCollections = removedChannels
            .filter { it.contentType == ContentType.PEOPLE_FINDER }
            .mapNotNull { client.database.profileCollectionDao().get(it.id, it.category) }
        if (removedCollections.isNotEmpty()) dao.profileCollectionDao().delete(removedCollections)

        // With no pending channels the method ends here, so removedChannels stay in the channel
        // table even though their collections were deleted above.
        if (pendingChannels.isEmpty()) return
        dao.channelDao().delete(removedChannels)
        dao.channelDao().deleteByIds(removedChannels.map { it.id })
    }
}
