/*
 * Mirrors the channel configuration held in a raw config map into the local Room database, and
 * also offers two cached permission checks. runSync moves to the IO dispatcher and passes the
 * current config of the payload in tertiary to syncChannels. syncChannels parses relations and
 * channels, loads the stored channels, sources, relations and tags, and works out what was added
 * or dropped. It writes the relation, source and channel changes in one transaction, then applies
 * tag changes afterwards. The four untyped fields carry the shared state, and getInstance lazily
 * builds a single instance whose quaternary starts as an empty deque.
 */
package app.channel2

import android.content.Context
import android.content.Intent
import android.os.CancellationSignal
import android.util.Log
import androidx.room.withTransaction
import app.article2.CacheQueryTask
import app.article2.ChannelTagWriteCallable
import app.channel.AppConfig
import app.channel.model.ChannelLink
import app.channel.model.ChannelSource
import app.converter.ChannelTag
import app.converter.SourceMapper
import app.database.DatabaseQueryCallable
import app.json3.JsonMaps
import app.json3.JsonValue
import com.renmetix.androidcore.engine.conf.json.ChannelChannelJson
import com.renmetix.androidcore.engine.conf.json.ChannelJson
import com.renmetix.androidcore.engine.conf.json.SourceJson
import com.renmetix.androidcore.engine.database.CoreDatabase
import com.renmetix.androidcore.engine.database.CoreDatabase_Impl
import com.renmetix.androidcore.engine.database.entity.Channel
import com.renmetix.androidcore.engine.database.entity.Source
import app.payload.ActionPayload
import io.pebbletemplates.pebble.error.ParserException
import java.util.ArrayDeque
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.room.CoroutinesRoom

/**
 * Handles managing the core channel data.
 */
class ChannelSync {

  /**
   * Untyped slot that getInstance leaves null and that no method shown here reads.
   */
  @JvmField
  var primary: Any? = null

  /**
   * syncChannels reads this as the CoreDatabase, and hasWakeLockPermission uses it as a cached
   * Boolean.
   */
  @JvmField
  var secondary: Any? = null

  /**
   * runSync and syncChannels read this as an ActionPayload whose current AppConfig supplies the
   * raw config and source types, and hasNetworkStatePermission uses it as a cached Boolean.
   */
  @JvmField
  var tertiary: Any? = null

  @JvmField
  var quaternary: Any? = null

  companion object {

    /**
     * Single shared instance, created on the first getInstance call.
     */
    @JvmField
    var instance: ChannelSync? = null

    @JvmStatic
    suspend fun syncChannels(sync: ChannelSync, config: Map<*, *>) {
      val channelChannelsJson = JsonMaps.valueAtPath("channelRelations", config as Map<String, Any?>, true)
        .asList<ChannelChannelJson>(ChannelChannelJson::class.java)

      // Relations with a null parent are dropped here, so only parent-child links reach
      // channelRelations; both ends are tagged platform_channel.
      val channelRelations = channelChannelsJson.mapNotNull { channelRelationJson ->
        val parentId = channelRelationJson.parent ?: return@mapNotNull null
        ChannelLink(
          parentId.toLong(),
          "platform_channel",
          channelRelationJson.child,
          "platform_channel",
          channelRelationJson.sort
        )
      }

      val oldChannels = (sync.secondary as CoreDatabase).channelDao().getAllChannels()
      val oldSources = (sync.secondary as CoreDatabase).channelSourceDao().getAllSources()

      val channelTags = ArrayList<ChannelTag>()
      val channelsJson = JsonMaps.valueAtPath("channels", config as Map<String, Any?>, true)
        .asList<ChannelJson>(ChannelJson::class.java)

      // Builds one (channel, sources) pair per config entry, keeping config order.
      val newChannels = channelsJson.map { channelJson ->
        val oldChannel = oldChannels.firstOrNull { it.id == channelJson.id }
        // A language already stored for the same id wins over the config value, so a resync does
        // not overwrite it.
        val language = oldChannel?.language
        val channelJsonWithLanguage =
          if (language != null) channelJson.copy(language = language)
          else channelJson

        // A relation without a parent marks a top level channel
        val relation = channelChannelsJson.firstOrNull { channelJson.id == it.child && it.parent == null }
        // The second argument is true only when a parentless relation names this channel as its
        // child, and that relation's sort is passed along; otherwise sort is null.
        val channel = Channel.toChannel(channelJsonWithLanguage, relation != null, null, relation?.sort)

        val sources = JsonValue(channelJson.sources)
          .asList<SourceJson>(SourceJson::class.java)
          .map { sourceJson ->
            val appConfig = (sync.tertiary as ActionPayload).current
            // If the payload has no current AppConfig, null is passed as the source types.
            SourceMapper.toSource(sourceJson, appConfig?.sourceTypes)
          }

        // Tags from all channels are gathered so they can be diffed against the stored table once,
        // at the end.
        channelJson.tags?.let { tags ->
          channelTags.addAll(tags.map { tagId -> ChannelTag(channel.id, tagId, channel.category) })
        }

        Pair(channel, sources)
      }

      // A source shared by several channels is kept once, at its first occurrence; for example,
      // channels with sources 1,2 and 2,3 give 1,2,3.
      val allNewSources = newChannels.flatMap { it.second }.distinctBy { it.id }
      val allNewChannels = newChannels.map { it.first }
      // Channels are matched by id alone, so a stored channel whose id is still in the config is
      // not removed even if its type changed.
      val removedChannels = oldChannels.filter { oldChannel -> allNewChannels.none { it.id == oldChannel.id } }

      val removedChannelLinks = ArrayList<ChannelSource>()
      // Links of removed channels are read here, before the transaction deletes those channels.
      removedChannels.forEach { removedChannel ->
        removedChannelLinks.addAll(
          (sync.secondary as CoreDatabase).channelSourceDao()
            .getChannelSources(removedChannel.id, removedChannel.category)
        )
      }

      // A channel is kept when a stored channel with the same id and type exists and it is not
      // among the removed ones.
      val keptChannels = newChannels.filter { (channel, _) ->
        oldChannels.any { it.id == channel.id && it.type == channel.type } &&
          removedChannels.none { it.id == channel.id && it.type == channel.type }
      }

      // Links of kept channels to sources they no longer contain
      val staleChannelLinks = ArrayList<ChannelSource>()
      keptChannels.forEach { (channel, sources) ->
        val links = (sync.secondary as CoreDatabase).channelSourceDao()
          .getChannelSources(channel.id, channel.category)
        staleChannelLinks.addAll(links.filter { link -> sources.none { it.id == link.sourceId } })
      }
      // The union builds a set, so a link found in both lists is deleted only once.
      val removedChannelSources = (removedChannelLinks union staleChannelLinks).toList()

      // Stored sources that no channel in the config references any more are deleted.
      val removedSources = oldSources.filter { oldSource -> allNewSources.none { it.id == oldSource.id } }

      val relationRepository = (sync.secondary as CoreDatabase).channelChannelDao()
      val relationQuery = statements.RoomStatementFactory.acquire(0, "SELECT * FROM channelchannel")
      // Reads every stored relation; false as the second argument runs the query outside a
      // transaction.
      @Suppress("UNCHECKED_CAST")
      val oldRelations = CoroutinesRoom.execute(
        relationRepository.database as CoreDatabase_Impl,
        false,
        CancellationSignal(),
        DatabaseQueryCallable(relationRepository, relationQuery, 0)
      ) as List<ChannelLink>
      // Stored relations that must be deleted. Which ones is decided by minus.
      val relationChanges = oldRelations.minus(channelRelations)

      (sync.secondary as CoreDatabase).withTransaction {
        val database = sync.secondary as CoreDatabase
        database.channelChannelDao().delete(relationChanges)
        // Only relations not already stored are inserted, so a repeated sync with the same config
        // inserts none.
        database.channelChannelDao().insert(channelRelations.filter { it !in oldRelations })
        // Links are deleted before sources and channels, and all deletes come before the upserts
        // and link inserts; the whole block commits or rolls back together.
        database.channelSourceDao().deleteChannelSources(removedChannelSources)
        database.channelSourceDao().deleteSources(removedSources)
        database.channelDao().deleteChannels(removedChannels)
        database.channelDao().upsertChannels(allNewChannels, oldChannels)
        database.channelSourceDao().upsertSources(allNewSources, oldSources)
        // Links are inserted for every configured channel, including kept ones.
        newChannels.forEach { (channel, sources) ->
          database.channelSourceDao().insertChannelSources(channel, sources)
        }
      }

      val tagDao = (sync.secondary as CoreDatabase).channelTagDao()
      val tagQuery = statements.RoomStatementFactory.acquire(0, "SELECT * FROM channeltag")
      @Suppress("UNCHECKED_CAST")
      val oldTags = CoroutinesRoom.execute(
        tagDao.primary as CoreDatabase_Impl,
        true,
        CancellationSignal(),
        CacheQueryTask(tagDao, tagQuery, 0)
      ) as List<ChannelTag>

      // The tag diff runs after the transaction has committed, so a failure here leaves the
      // channel changes in place.
      val removedTags = oldTags.filter { it !in channelTags }
      val addedTags = channelTags.filter { it !in oldTags }

      val removeTagDao = (sync.secondary as CoreDatabase).channelTagDao()
      // Removals are written before additions, each through its own call.
      CoroutinesRoom.execute(removeTagDao.primary as CoreDatabase_Impl, true, ChannelTagWriteCallable(removeTagDao, 4, removedTags))

      val addTagDao = (sync.secondary as CoreDatabase).channelTagDao()
      CoroutinesRoom.execute(addTagDao.primary as CoreDatabase_Impl, true, ChannelTagWriteCallable(addTagDao, 3, addedTags))
    }

    /**
     * Synchronized so that two threads cannot both see a null instance and each create one.
     */
    @JvmStatic
    @Synchronized
    fun getInstance(): ChannelSync {
      if (instance == null) {
        val sync = ChannelSync()
        sync.primary = null
        sync.secondary = null
        sync.tertiary = null
        sync.quaternary = ArrayDeque<Any>()
        instance = sync
      }
      return instance!!
    }
  }

  fun hasNetworkStatePermission(context: Context): Boolean {
    // The first call asks the context and stores the result, where 0 is the granted result; later
    // calls return the stored value.
    if ((tertiary as Boolean?) == null) {
      tertiary = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0
    }
    if (!(tertiary as Boolean)) {
      Log.isLoggable("FirebaseMessaging", 3)
    }
    return tertiary as Boolean
  }

  fun hasWakeLockPermission(context: Context): Boolean {
    // Same caching as the network state check, kept in secondary, for the wake lock permission.
    if ((secondary as Boolean?) == null) {
      secondary = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0
    }
    if (!(secondary as Boolean)) {
      Log.isLoggable("FirebaseMessaging", 3)
    }
    return secondary as Boolean
  }

  /**
   * The DAO calls in syncChannels block, so they run on the IO dispatcher. The config map is the
   * raw config of the config manager's current AppConfig (tertiary).
   */
  suspend fun runSync() {
    withContext(Dispatchers.IO) {
      // current must be non-null, otherwise the !! throws before any sync work starts.
      syncChannels(this@ChannelSync, (tertiary as ActionPayload).current!!.rawConfig)
    }
  }
}
