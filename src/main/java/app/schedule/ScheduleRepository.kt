package app.schedule

import app.network.ConstantState
import app.settings3.SettingsFile
import com.squareup.moshi.Moshi

/**
 * The schedule (inserts and ads) kept in schedule.json in the cache directory: read once and kept
 * in [cache] until ScheduleFileSync writes a new file and drops it; [state] holds what was read
 * last, for the screens that watch it.
 */
class ScheduleRepository(val file: SettingsFile) {
    @JvmField
    var cache: Map<String, Any?>? = null

    val state = ConstantState<Map<String, Any?>?>()

    /** The schedule, or null while there is no readable file. */
    @Suppress("UNCHECKED_CAST")
    fun load(): Map<String, Any?>? {
        cache?.let { return it }
        val json = file.read() ?: return null
        val data = Moshi.Builder().build().adapter(Map::class.java).fromJson(json.toString()) as Map<String, Any?>?
        cache = data
        state.postValue(data)
        return data
    }
}
