/*
 * Loads the channels offered by a channel filter list as ChannelContext objects. fetchChannels
 * picks the source. It uses the searched channel's children when search is enabled and children
 * exist. Otherwise it uses root platform channels or all channels, depending on a feature flag.
 * load keeps only channels that are not app content and have at least one platform_channel source,
 * and narrows them further when the search config names a selector found in the app config.
 */
package app.channels.search

import app.json3.JsonMaps
import app.search2.ChannelContext
import com.renmetix.androidcore.engine.database.entity.Channel
import content.ContentType

class ChannelLoader(private val viewModel: SearchFilterList) {
    suspend fun load(): List<ChannelContext> {
        val channels = fetchChannels()

        return channels.filter {
            it.contentType != ContentType.APP_CONTENT &&
            viewModel.context.database.channelSourceDao().countChannelSources(it.id, "platform_channel") > 0
        }.map {
            ChannelContext(it, viewModel.context)
        }.let { contexts ->
            val match = viewModel.searchConfig.filter?.takeIf { it.isNotEmpty() }?.let {
                viewModel.context.appConfig.findSelector(it)
            }
            // With a rule, the channels are filtered and mapped again before the rule applies
            match?.let { rule ->
                channels.filter {
                    it.contentType != ContentType.APP_CONTENT &&
                    viewModel.context.database.channelSourceDao().countChannelSources(it.id, "platform_channel") > 0
                }.map {
                    ChannelContext(it, viewModel.context)
                }.filter { rule.matches(it) }
            } ?: contexts
        }
    }

    // Returns storage entities; maps to ChannelContext in load()
    private suspend fun fetchChannels(): List<Channel> {
        val channelSearch = viewModel.channelSearch

        if (viewModel.searchConfig.isEnabled && channelSearch != null) {
            val channelDao = viewModel.context.database.channelDao()
            val id = channelSearch.channel.id
            val category = channelSearch.channel.category
            val countChildChannelsParents = channelDao.countChildChannelsParents(id, category)
            // A zero count falls through to the general channel lists below.
            if (countChildChannelsParents > 0) {
                return channelDao.getChannelsByParent(id, category)
            }
        }

        // A missing feature config, or a value at the path that is not a boolean, counts as false,
        // so all channels are loaded.
        val showOnlyRootChannels = viewModel.searchConfig.featureConfig
            ?.let { JsonMaps.valueAtPath("showOnlyRootChannels", it, true).booleanOrNull() }
            ?: false

        val channelDao = viewModel.context.database.channelDao()

        return if ( showOnlyRootChannels ) {
            channelDao.getRootPlatformChannels()
        } else {
            // Only this branch records the list on the view model; the child and root branches
            // leave channelList as it was.
            channelDao.getAllChannels().also { viewModel.channelList = it }
        }
    }
}
