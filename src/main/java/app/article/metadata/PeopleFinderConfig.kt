/*
 * Reads people-finder settings from a map and loads the profile collections they apply to. The
 * boolean flags are true only when their key's asBoolean result is true. The mode falls back to
 * MODERN. loadPeopleFinderCollection reuses or creates a channel collection,
 * loadCollectionForContext delegates to CollectionLoadTask on IO, and buildSearchFilterMap
 * resolves profile filters through the condition evaluator.
 */
package app.article.metadata

import app.profile.search.SearchMode
import app.search2.ActionConfig
import app.search2.ChildContext
import app.config.ConditionEvaluator
import app.channel.AppConfig
import app.search2.ProfileCollectionContext2
import androidx.room.withTransaction
import com.renmetix.androidcore.engine.database.CoreDatabase
import com.renmetix.androidcore.engine.database.entity.Channel
import com.renmetix.androidcore.engine.database.entity.ProfileCollection
import app.json3.JsonMaps
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PeopleFinderConfig(
    private val data: Map<String, Any?>
) : ActionConfig(1, data) {

    @JvmField
    val featureVersion: Int = 2

    override fun isEnabledByDefault(): Boolean = false

    val isAvailabilityStatusEnabled: Boolean
        get() {
            val path = JsonMaps.valueAtPath("enableAvailabilityStatus", data, true)
            // The == true comparison makes a null result, as for a missing key, count as false.
            return path.asBoolean() == true
        }

    val isBirthdaysEnabled: Boolean
        get() {
            val path = JsonMaps.valueAtPath("enableBirthdays", data, true)
            return path.asBoolean() == true
        }

    val mode: SearchMode
        get() {
            val path = JsonMaps.valueAtPath("mode", data, true)
            var value = path.castTo(String::class.java, false) as String?
            return if (value != null) {
                var found: SearchMode? = null
                // Linear scan over the keys of each SearchMode. A string that matches no key also
                // falls back to MODERN.
                for (mode in SearchMode.values()) {
                    if (mode.key == value) {
                        found = mode
                        break
                    }
                }
                found ?: SearchMode.MODERN
            } else {
                SearchMode.MODERN
            }
        }

    suspend fun loadPeopleFinderCollection(
        context: CoreDatabase,
        config: Channel
    ): ProfileCollection? {
        // Returns null when the channel has no people-finder config, when it has no groups list,
        // or when that list is empty.
        val peopleFinderConfig = config.peopleFinderConfig ?: return null
        val path = JsonMaps.valueAtPath("groups", peopleFinderConfig, true)
        val value = path.castTo(List::class.java, false) as List<*>?
        if (value != null) {
            if (value.isEmpty()) {
                return null
            }
            val dao = context.profileCollectionDao()
            val collection = dao.queryByChannel(
                config.id,
                config.category
            )
            // An existing collection for the channel's id and category is reused, so repeated
            // calls do not create duplicates.
            if (collection != null) {
                return collection
            }
            // withTransaction makes the insert, the link row and the read-back in
            // createChannelCollection commit or roll back as one unit.
            return context.withTransaction {
                ChannelCollectionTask().createChannelCollection(context, config)
            }
        }
        return null
    }

    suspend fun loadCollectionForContext(context: ChildContext): ProfileCollectionContext2 {
        // Moves the DAO queries of CollectionLoadTask onto the IO dispatcher.
        return withContext(Dispatchers.IO) {
            CollectionLoadTask(context, this@PeopleFinderConfig).load()
        }
    }

    fun buildSearchFilterMap(
        remoteConfig: AppConfig,
        conditions: ConditionEvaluator,
        searchVariables: List<*>?
    ): LinkedHashMap<String, Any?>? {
        // An explicit searchVariables list takes precedence over the config's searchFilters. Each
        // later step returns null when its value is missing or a cast gives null, for example a
        // conditional value without a profile map.
        val finalVariables = searchVariables ?: JsonMaps.valueAtPath("searchFilters", data, true).castTo(List::class.java, false) as List<*>?
        if (finalVariables != null) {
            val conditionalValue = remoteConfig.findConditionalValue(finalVariables, conditions)
            if (conditionalValue != null) {
                val conditionalMap = conditionalValue.castTo(Map::class.java, false) as Map<String, Any?>?
                if (conditionalMap != null) {
                    val profilePath = JsonMaps.valueAtPath("profile", conditionalMap, true)
                    val profileFilter = profilePath.castTo(Map::class.java, false) as Map<String, Any?>?
                    if (profileFilter != null) {
                        return conditions.resolveProfileVariables(profileFilter) as LinkedHashMap<String, Any?>?
                    }
                }
            }
        }
        return null
    }

    val isSortOnFirstName: Boolean
        get() {
            val path = JsonMaps.valueAtPath("sortOnFirstName", data, true)
            return path.asBoolean() == true
        }
}
