package app.profiles2

import app.json3.JsonValue
import java.util.Date

/**
 * A person whose profile values the app reads: a stored Profile or the signed-in UserProfile.
 * Preferences are read before attributes.
 */
interface ProfileSource {
    val availabilityStatus: AvailabilityStatus
    val birthday: Date?
    fun getProfileValue(key: String): Any?
    fun getAttribute(key: String): JsonValue
    fun attributeExists(key: String): Boolean
    fun getPreference(key: String): JsonValue
    fun preferenceExists(key: String): Boolean
}
