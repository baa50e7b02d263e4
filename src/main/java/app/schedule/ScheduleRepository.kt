package app.schedule

import app.json.JsonStrings
import app.network.ConstantState
import app.settings3.SettingsFile

/**
 * The schedule of inserts and ads, kept in schedule.json in the cache directory (ScheduleFileSync
 * writes a new one): read once into [cache] and published to the observers of [state]. A new file
 * clears the cache, and the next load reads it again.
 */
class ScheduleRepository(@JvmField val file: SettingsFile) {
    @JvmField val state = ConstantState<Map<String, Any?>>()

    @JvmField var cache: Map<String, Any?>? = null

    /** The parsed schedule; null while there is no readable schedule file. */
    fun load(): Map<String, Any?>? {
        cache?.let { return it }
        val text = runCatching { file.file.readText() }.getOrNull() ?: return null
        val schedule = JsonStrings.toMap(text) ?: return null
        cache = schedule
        state.postValue(schedule)
        return schedule
    }
}
