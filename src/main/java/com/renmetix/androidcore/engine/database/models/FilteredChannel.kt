package com.renmetix.androidcore.engine.database.models

import com.renmetix.androidcore.engine.database.entity.Channel
import com.renmetix.androidcore.engine.database.entity.Source
import app.search2.ChannelContext

/**
 * Builds a new Channel from the given one's fields and adds the filter context and tags. The
 * unnamed argument is always 0 and is not taken from the given channel.
 */
class FilteredChannel(
    filteredChannel: Channel,
    val filter: ChannelContext?,
    @JvmField
    val tags: List<*>?
) : Channel(
    id = filteredChannel.id,
    category = filteredChannel.category,
    type = filteredChannel.type,
    info = filteredChannel.info,
    title = filteredChannel.title,
    root = filteredChannel.root,
    sort = filteredChannel.sort,
    0,
    checksum = filteredChannel.checksum,
    eventStart = filteredChannel.eventStart,
    eventEnd = filteredChannel.eventEnd,
) {
    /** The sources that the channel is filtered to (its tags), under the name the navigator reports them by. */
    @Suppress("UNCHECKED_CAST")
    val sources: List<Source> get() = (tags ?: emptyList<Source>()) as List<Source>
}
