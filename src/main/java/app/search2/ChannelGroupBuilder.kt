/*
 * Builds the pairs of each given channel's context and its child channel contexts, and emits the
 * whole list to a live-data scope in a single call. Every context shares the repository's parent.
 */
package app.search2

import androidx.lifecycle.LiveDataScope
import com.renmetix.androidcore.engine.database.entity.Channel

internal class ChannelGroupBuilder(
    private val channels: List<Channel>,
    private val collector: LiveDataScope<List<Pair<ChannelContext, List<ChannelContext>>>>,
    private val repository: ChannelRepository
) {
    suspend fun build() {
        // Pairs every channel with its child channels; channels without children are left out.
        collector.emit(channels.mapNotNull { channel ->
            Pair(
                ChannelContext(channel, repository.parent),
                repository.channelDao.findChildChannels(channel.id, channel.category).map {
                    // An empty child list makes takeIf yield null, and the elvis return then drops
                    // that channel from mapNotNull.
                    ChannelContext(it, repository.parent)
                }.takeIf(List<ChannelContext>::isNotEmpty) ?: return@mapNotNull null
            )
        })
    }
}
