package app.channelfilter

import app.channel.model.ChannelSource
import app.search2.ChannelContext
import androidx.room.withTransaction
import com.renmetix.androidcore.engine.database.entity.Channel
import com.renmetix.androidcore.engine.database.entity.Source
import com.renmetix.androidcore.engine.database.models.FilteredChannel

/**
 * Builds a filtered channel for the given sources.
 * The channel, its source links and copies of the matching articles are written to the database.
 */
suspend fun ChannelContext.buildFilteredChannel(sources: List<Source>): FilteredChannel {
  // Exactly one source gives that source's title. No sources or several sources give the original
  // channel's title.
  val title: String? = if (sources.isEmpty() || sources.size != 1) {
    channel.localizedTitle(settingsManager)
  } else {
    sources.first().localizedTitle(settingsManager)
  }

  // From here `channel` is the new filtered channel, which reuses the original id. The original is
  // reached through this@buildFilteredChannel.
  val channel = Channel(channel.id, "filtered_channel", "filtered_channel", null, title, true, 0, 0, null, null, null)
  // One transaction, so the channel, its links and the article copies are stored together or not
  // at all.
  database.withTransaction {
    val channelDao = database.channelDao()
    channelDao.insert(channel)

    val sourceChannels = sources.map { ChannelSource(channel.id, it.id, it.sort, channel.category) }
    database.channelSourceDao().insert(sourceChannels)

    // Articles are looked up in the original channel and copied into the filtered one
    val articles = database.articleDao().filterForSourceChannel(
      this@buildFilteredChannel.channel.id,
      this@buildFilteredChannel.channel.category,
      sources.map { it.id }
    )
      .map { it.copy(channelId = channel.id, channelCategory = channel.category) }
    database.articleDao().insert(articles)
  }

  return FilteredChannel(channel, this, sources)
}
