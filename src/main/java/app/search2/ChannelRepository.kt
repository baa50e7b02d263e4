/*
 * Builds and runs a channel query described by a JSON action config, limited either to a parent
 * channel's children or to root channels. buildChannelQuery puts together a SelectBuilder from the
 * parent and from the include and exclude filters. loadChannels and findFirstChannel run that
 * query once through Room, while observeChannels turns it into live data that runs again when its
 * tables change. Every row is wrapped in a ChannelContext with this repository's parent. Event
 * filters compare against times taken from one lazily captured clock reading.
 */
package app.search2

import androidx.room.CoroutinesRoom
import android.os.CancellationSignal
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import app.article2.EntityQueryTask
import app.channel.AppConfig
import app.json3.JsonMaps
import app.json3.valueAtPath
import app.media4.ForwardingObserver
import com.renmetix.androidcore.engine.database.entity.Channel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import query.SelectBuilder

class ChannelRepository(
    data: Map<String, Any?>,
    @JvmField val parent: ChildContext
) : ActionConfig(0, data) {
    /**
     * Captured on first use and then reused, so every query from this repository measures event
     * windows from the same instant, with milliseconds zeroed.
     */
    private val now by lazy {
        Calendar.getInstance().also { calendar ->
            calendar.set(Calendar.MILLISECOND, 0)
        }
    }
    @JvmField val channelDao = parent.database.channelDao()

    /**
     * Runs the query once, outside a transaction (false). It returns the matching channels in the
     * query's order, each wrapped with this repository's parent.
     */
    suspend fun loadChannels() = buildChannelQuery().build().let { query ->
        CancellationSignal().let { cancellationSignal ->
            EntityQueryTask(channelDao, query, 0).run {
                // A new cancellation signal is made for each call and is not kept.
                CoroutinesRoom.execute(channelDao.database, false, cancellationSignal, this) as List<Channel>
            }
        }
    }.map { channel ->
        ChannelContext(channel, parent)
    }

    /**
     * Re-runs the query whenever the Channel or ChannelChannel table changes, and wraps each row
     * in a context whose parent is this repository's parent (the index's flat list).
     */
    fun observeChannels() = buildChannelQuery().build().let { query ->
            EntityQueryTask(channelDao, query, 1).run {
                // Room's invalidation tracker runs the task again when either table changes; false
                // means the task does not run inside a transaction.
                channelDao.database.invalidationTracker.createLiveData(
                    arrayOf("Channel", "ChannelChannel"),
                    false,
                    this
                )
            }
        }.let { source ->
            MediatorLiveData<List<Channel>>().apply {
                // The tracker's live data is the mediator's only source, and the mapping below
                // turns its lists into contexts.
                addSource(source, ForwardingObserver(this))
            }
        }.map { channels ->
            channels.map { ChannelContext(it, parent) }
        }

    /**
     * Keeps the full filter and ordering but limits the result to one row, so it returns the first
     * channel in query order, or null when nothing matches.
     */
    suspend fun findFirstChannel() =
        buildChannelQuery().apply { setLimit(1) }.build().let { query ->
            CancellationSignal().let { cancellationSignal ->
                EntityQueryTask(channelDao, query, 0).run {
                    CoroutinesRoom.execute(channelDao.database, false, cancellationSignal, this) as List<Channel>
                }
            }
        }.firstOrNull()?.let {
            ChannelContext(it, parent)
        }

    /**
     * Formats the current time minus the configured start offset in the channel event date format.
     */
    fun formatStartTime(config: AppConfig): String {
        // Uses the default time zone and locale, since no others are passed.
        val format = SimpleDateFormat(Channel.eventDateFormat)
        // Worked example: with now at 12:00:00.000 and a start offset of 3,600,000 ms, the result
        // is 11:00:00 in the event date format.
        val nowDate = Date(now.timeInMillis - config.navigation.startOffset())
        return format.format(nowDate)
    }

    /**
     * Formats the current time minus the configured end offset in the channel event date format.
     */
    fun formatEndTime(config: AppConfig): String {
        val format = SimpleDateFormat(Channel.eventDateFormat)
        // A negative end offset gives a time after now.
        val nowDate = Date(now.timeInMillis - config.navigation.endOffset())
        return format.format(nowDate)
    }

    fun buildChannelQuery(): SelectBuilder = SelectBuilder("channel").apply {
        try {
            // Under a channel parent, only channels linked to it are selected, matched on both the
            // parent's id and its category.
            if (parent is ChannelContext) {
                innerJoin("channelchannel", "channel.id = channelchannel.childId")
                whereValue(parent.channel.id, "channelchannel.parentId=?")
                whereValue(parent.channel.category, "channelchannel.parentChannelCategory=?")
            } else if (valueAtPath("includeOnlyRootChannels", data, true).asBoolean() != false) {
                whereValue(true, "root = ?")
            }
            // Added after the parent scoping, so it applies in both branches.
            whereValue("platform_channel","category=?" )

            // Both filters are read before either is applied, and a null filter adds nothing.
            val includeFilter: Map<String, Any?>? = valueAtPath("include", data, true).castTo<Map<String, Any?>>()
            val excludeFilter: Map<String, Any?>? = valueAtPath("exclude", data, true).castTo<Map<String, Any?>>()
            if(includeFilter != null) {
                // Ids pass through idOf, and those it maps to null are dropped; if none remain, no
                // clause is added.
                val channelIdArray = (JsonMaps.valueAtPath("id", includeFilter, true).castTo<List<Any?>>()?.takeIf { it.isNotEmpty() })?.mapNotNull(::idOf)
                if(channelIdArray != null && channelIdArray.isNotEmpty()) {
                    whereIn("id", channelIdArray)
                }
                val channelTypeArray = (JsonMaps.valueAtPath("type", includeFilter, true).castTo<List<String>>()?.takeIf { it.isNotEmpty() })
                if(channelTypeArray != null) {
                    whereIn("type", channelTypeArray)
                }
                val tagsArray = (JsonMaps.valueAtPath("tags", includeFilter, true).castTo<List<String>>()?.takeIf { it.isNotEmpty() })
                if (tagsArray != null) {
                    // Matches through a subquery on channeltag, so a channel that has any one of
                    // the listed tags passes, with DISTINCT giving one row per channel id.
                    val tagQuery = SelectBuilder("channeltag", "DISTINCT channelId")
                    tagQuery.whereIn("tag", tagsArray)
                    whereSubquery("channel.id IN", tagQuery)
                }
                val includeLiveEvents = JsonMaps.valueAtPath("liveEvent", includeFilter, true).asBoolean() == true
                if (includeLiveEvents) {
                    whereValue("event", "type=?")
                    // Live window: with now 12:00, a start offset of 1h and an end offset of 0, an
                    // event passes when eventStart <= 12:00 and eventEnd > 11:00.
                    addWhere("eventStart IS NOT NULL AND eventEnd IS NOT NULL AND datetime(eventStart) <= datetime(?) AND datetime(eventEnd) > datetime(?)", listOf(formatEndTime(parent.appConfig), formatStartTime(parent.appConfig)))
                }
                val includeUpcomingEvents = JsonMaps.valueAtPath("upcomingEvent", includeFilter, true).asBoolean() == true
                if (includeUpcomingEvents) {
                    // When live events are already requested, upcoming ones are joined through
                    // orWhere; otherwise they become the only event condition.
                    if(includeLiveEvents) {
                        orWhere("type=? AND eventStart IS NOT NULL AND  datetime(eventStart) > datetime(?)", listOf("event", formatEndTime(parent.appConfig)))
                    } else {
                        whereValue("event", "type=?")
                        whereValue(formatEndTime(parent.appConfig), "eventStart IS NOT NULL AND  datetime(eventStart) > datetime(?)")
                    }
                }
                // Under the include filter, this flag adds ended events, those whose eventEnd
                // falls before the start-offset time.
                val excludePastEvents = JsonMaps.valueAtPath("pastEvent", includeFilter, true).asBoolean() == true
                if (excludePastEvents) {
                    if(includeLiveEvents || includeUpcomingEvents) {
                        orWhere("type=? AND eventEnd IS NOT NULL AND datetime(eventEnd) < datetime(?)", listOf("event", formatStartTime(parent.appConfig)))
                    } else {
                        whereValue("event", "type=?")
                        whereValue(formatStartTime(parent.appConfig), " eventEnd IS NOT NULL AND datetime(eventEnd) < datetime(?)")
                    }
                }
            }
            if(excludeFilter != null) {
                // Excluded ids are resolved the same way as included ones, and an empty result
                // adds no NOT IN clause.
                val channelIdArray = (JsonMaps.valueAtPath("id", excludeFilter, true).castTo<List<Any?>>()?.takeIf { it.isNotEmpty() })?.mapNotNull(::idOf)
                if(channelIdArray != null && channelIdArray.isNotEmpty()) {
                    whereNotIn("id", channelIdArray)
                }
                val channelTypeArray = (JsonMaps.valueAtPath("type", excludeFilter, true).castTo<List<String>>()?.takeIf { it.isNotEmpty() })
                if(channelTypeArray != null) {
                    whereNotIn("type", channelTypeArray)
                }
                val tagsArray = (JsonMaps.valueAtPath("tags", excludeFilter, true).castTo<List<String>>()?.takeIf { it.isNotEmpty() })
                if (tagsArray != null) {
                    val tagQuery = SelectBuilder("channeltag", "DISTINCT channelId")
                    tagQuery.whereIn("tag", tagsArray)
                    // Drops every channel that has any one of the listed tags.
                    whereSubquery("channel.id NOT IN", tagQuery)
                }
                // Each exclude flag drops only event channels whose dates fall in that range;
                // other channels remain.
                val includeLiveEvents = JsonMaps.valueAtPath("liveEvent", excludeFilter, true).asBoolean() == true
                if(includeLiveEvents) {
                    // Worked example: the include live window, negated. With now 12:00, a start
                    // offset of 1h and an end offset of 0, an event from 11:30 to 12:30 is
                    // removed.
                    addWhere("NOT (type=? AND eventStart IS NOT NULL AND eventEnd IS NOT NULL AND datetime(eventStart) <= datetime(?) AND datetime(eventEnd) > datetime(?))", listOf("event", formatEndTime(parent.appConfig), formatStartTime(parent.appConfig)))
                }
                val includeUpcomingEvents = JsonMaps.valueAtPath("upcomingEvent", excludeFilter, true).asBoolean() == true
                if (includeUpcomingEvents) {
                    addWhere("NOT (type=? AND eventStart IS NOT NULL AND datetime(eventStart) > datetime(?))", listOf("event", formatEndTime(parent.appConfig)))
                }
                val excludePastEvents = JsonMaps.valueAtPath("pastEvent", excludeFilter, true).asBoolean() == true
                if (excludePastEvents) {
                    addWhere("NOT (type=? AND eventEnd IS NOT NULL AND datetime(eventEnd) < datetime(?))", listOf("event", formatStartTime(parent.appConfig)))
                }
            }
        } catch (ex: Throwable) {
            // A malformed filter leaves the query with the conditions added so far.
        }
        // Ordering is added outside the try, so even a query cut short by an error is sorted by
        // user_sort, then by child_sort under a channel parent, then by sort.
        orderBy("user_sort", true)
        if (parent is ChannelContext) {
            orderBy("channelchannel.child_sort", true)
        }
        orderBy("sort", true)
    }
}
