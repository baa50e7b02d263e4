/*
 * Reconciles stored sources and channel-source links against new saves, then deletes the given
 * timeline items and images. Sources in saves are split by whether their id appears in dbSources,
 * and each group goes to a different database task. The channel's stored links are then compared
 * with channelSavesList on channel id, category and source id: new ones are saved and absent ones
 * dropped. Timeline and image cleanup runs even when saves is empty.
 */
package app.search2

import androidx.room.CoroutinesRoom
import android.os.CancellationSignal
import app.article2.DatabaseCallTask
import app.article2.SourceWriteTask
import app.channel.model.ChannelSource
import app.transaction.SqlQuery
import com.renmetix.androidcore.engine.database.CoreDatabase_Impl
import com.renmetix.androidcore.engine.database.entity.Channel
import com.renmetix.androidcore.engine.database.entity.Source

suspend fun syncChannelSourcesJob(saves: List<Source>,
						  dataHost: SearchResultSaver,
						  channel: Channel,
						  channelSavesList: List<ChannelSource>,
						  timeLineItemsToRemove: ArrayList<Any>,
						  imagesToRemove: ArrayList<Any>,
						  dbSources: List<Source>) {
	if(saves.isNotEmpty()) {
		//Mine - remove these bad boys
		val sourceRepository = dataHost.database.channelSourceDao()
		// With saves ids 1, 2, 3 and dbSources ids 2, 3, mine holds 2 and 3 and theirs holds 1.
		val mine = saves.filter { dbSources.any { ds -> it.id == ds.id } }
		CoroutinesRoom.execute(sourceRepository.primary as CoreDatabase_Impl, true, DatabaseCallTask(sourceRepository, 15, mine))

		//Theirs - save these hopefuls
		val theirs = saves.filter { dbSources.none { ds -> it.id == ds.id } }
		CoroutinesRoom.execute(sourceRepository.primary as CoreDatabase_Impl, true, SourceWriteTask(sourceRepository, theirs, 0))

		val channelRepository = dataHost.database.channelSourceDao()
		//Load my channel sources for this channel and category
		val statement = SqlQuery.acquire("SELECT * FROM channelsource WHERE channelId=? AND channelCategory=?", 2)
		statement.bindLong(1, channel.id)
		statement.bindString(2, channel.category)
		// This read runs outside a transaction, unlike the two source tasks above.
		val dbChannelSources = CoroutinesRoom.execute(channelRepository.database as CoreDatabase_Impl, false, CancellationSignal(), DatabaseCallTask(channelRepository, 21, statement)) as List<ChannelSource>

		//Mine - remove these bad boys
		val mineChannelSources = dbChannelSources.filter {
			channelSavesList.none { ds ->
				it.channelId == ds.channelId && it.channelCategory == ds.channelCategory && it.sourceId == ds.sourceId
			}
		}

		//Theirs - save these hopefuls
		val theirsChannelSources = channelSavesList.filter { dbChannelSources.none { ds -> it.channelId == ds.channelId && it.channelCategory == ds.channelCategory && it.sourceId == ds.sourceId } }
		// Saves run before drops, and each is skipped when its list is empty.
		if(theirsChannelSources.isNotEmpty()) {
			channelRepository.save(theirsChannelSources)
		}
		if(mineChannelSources.isNotEmpty()) {
			dataHost.database.channelSourceDao().drop(mineChannelSources)
		}

	}
	if(timeLineItemsToRemove.isNotEmpty()) {
		dataHost.database.timelineDao.deleteTimelineItems(timeLineItemsToRemove)
	}
	if(imagesToRemove.isNotEmpty()) {
		dataHost.database.imageDao.runInTransaction(imagesToRemove)
	}
}
