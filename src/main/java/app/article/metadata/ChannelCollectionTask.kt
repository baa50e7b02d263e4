/*
 * Holds database and repository helpers for channel profile collections. createChannelCollection
 * inserts a new channel-based collection, links it to the channel by id and category, and reads
 * the stored row back. refreshProfiles runs a ProfilesRefresher on the IO dispatcher, and
 * postReport forwards a report to the component holder's repository.
 */
package app.article.metadata

import androidx.room.CoroutinesRoom
import app.article2.DatabaseCallTask
import app.channel.model.ChannelProfileCollection
import app.component.ComponentHolder
import app.converter.ProfileCollectionType
import app.profiles2.ProfileRepository
import app.profiles2.ProfilesRefresher
import com.renmetix.androidcore.engine.database.CoreDatabase
import com.renmetix.androidcore.engine.database.entity.Channel
import com.renmetix.androidcore.engine.database.entity.ProfileCollection
import com.renmetix.androidcore.engine.reporter.json.ReporterPostRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChannelCollectionTask {

    suspend fun createChannelCollection(
        database: CoreDatabase,
        channel: Channel
    ): ProfileCollection? {
        val collection = ProfileCollection(
            0L,
            ProfileCollectionType.CHANNEL_BASED
        )
        // The id that insert returns keys both the link row and the final lookup.
        val collectionId = database.profileCollectionDao().insert(collection)
        val channelProfileCollection = ChannelProfileCollection(
            channel.id,
            collectionId,
            channel.category
        )
        val daoW = database.channelSourceRepository()
        // The link row is written with the transaction flag set. The steps in this method can
        // commit together only when the caller wraps it in a transaction, as
        // loadPeopleFinderCollection does.
        CoroutinesRoom.execute(daoW.database, true,
            DatabaseCallTask(daoW, 20, channelProfileCollection)
        )
        val dV = database.profileCollectionDao()
        // Returns null if no row matches collectionId.
        return dV.queryById(collectionId)
    }

    suspend fun refreshProfiles(
        repository: ProfileRepository,
        channelId: Long,
        profile: Channel
    ) {
        // The refresh runs on the IO dispatcher, so callers may invoke this from the main thread.
        withContext(Dispatchers.IO) {
            ProfilesRefresher(
                repository,
                channelId,
                profile
            ).refresh()
        }
    }

    suspend fun postReport(
        componentHolder: ComponentHolder,
        channelId: Long,
        request: ReporterPostRequestBody
    ): Any? {
        val repository = ComponentHolder.getRepositoryFor(componentHolder)
        return repository.postReport(channelId, request)
    }
}
