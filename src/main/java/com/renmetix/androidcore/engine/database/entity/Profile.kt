/*
 * Room row for the "profiles" table that can also be passed as a Parcelable. A few fields are
 * stored as their own columns, while most profile details live in the content string. That string
 * is parsed into a map on first use and cached in a field that Room and parceling both skip. The
 * attribute and preference accessors read from that map through ProfileMapper. Where both exist,
 * preference values generally override attribute values.
 */
package com.renmetix.androidcore.engine.database.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.config.AppUtils
import app.converter.ProfileMapper
import app.json3.JsonMaps
import app.json3.JsonValue
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import app.profiles2.AvailabilityStatus
import app.profiles2.ProfileField
import app.profiles2.ProfileSource
import app.actions.nullIfEmpty
import app.shared.util.MapConverter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@Entity(tableName = "profiles")
@Parcelize
data class Profile(
    @PrimaryKey @ColumnInfo(name = "uid") val uid: String,
    @ColumnInfo(name = "ruid") val ruid: String,
    @ColumnInfo(name = "full_name") val fullName: String?,
    @ColumnInfo(name = "first_name") val firstName: String?,
    @ColumnInfo(name = "middle_name") val middleName: String?,
    @ColumnInfo(name = "last_name") val lastName: String?,
    @ColumnInfo(name = "prefix") val prefix: String?,
    @ColumnInfo(name = "job_title") val jobTitle: String?,
    @ColumnInfo(name = "company") val company: String?,
    @ColumnInfo(name = "department") val department: String?,
    @ColumnInfo(name = "picture") val picture: String?,
    @ColumnInfo(name = "phone") val phone: String?,
    @ColumnInfo(name = "email") val email: String?,
    @ColumnInfo(name = "sort") val sort: Int?,
    @ColumnInfo(name = "sort_initial") val sortInitial: Int?,
    @ColumnInfo(name = "content") val content: String?,
    @ColumnInfo(name = "last_updated") val lastUpdated: Long?
) : ProfileSource, Parcelable {

    // Parsed form of content, built on first use
    @Ignore
    @IgnoredOnParcel
    private var data: Map<String, Any>? = null

    /**
     * A missing status, or one that fromValue maps to null, counts as AVAILABLE.
     */
    override val availabilityStatus: AvailabilityStatus
        get() = getProfileString(ProfileField.AVAILABILITY_STATUS)?.let { status ->
            AvailabilityStatus.fromValue(status)
        } ?: AvailabilityStatus.AVAILABLE

    /**
     * listOfNotNull drops null fields before joining with ", ", so the hash covers only the
     * non-null values, kept in this order.
     */
    val basicInfoChecksum: String
        get() {
            val string = listOfNotNull(uid, ruid, fullName, picture, jobTitle).joinToString()
            return AppUtils.md5Hex(string)
        }

    /**
     * The cache is not a constructor property, so equals, hashCode and copy() ignore it, and a
     * copy or an unparceled instance parses content again. Null content is cached as an empty map,
     * so it is not parsed again.
     */
    private fun getData(): Map<String, Any> {
        if (data == null) {
            data = content?.let { contentString ->
                MapConverter.parse(contentString)
            } ?: mapOf()
        }
        return data!!
    }

    fun getProfileString(field: String): String? {
        return ProfileMapper.readStringField(field, getData())
    }

    fun getProfileString(field: ProfileField): String? {
        return ProfileMapper.readProfileField(field, getData())
    }

    override fun getProfileValue(key: String): Any? {
        // Looks up the preference first and falls back to the attribute only when the preference
        // cast yields null.
        return ProfileMapper.preferenceValue(key, getData()).castTo(Any::class.java, false) ?: ProfileMapper.attributeValue(key, getData()).castTo(Any::class.java, false)
    }

    fun getProfileNumber(field: String): Number? {
        // Same preference-then-attribute order as getProfileValue, but each value is read as a
        // Double.
        return ProfileMapper.preferenceValue(field, getData()).castTo(Double::class.javaObjectType, true) ?: ProfileMapper.attributeValue(field, getData()).castTo(Double::class.javaObjectType, false)
    }

    fun getProfileNumber(field: ProfileField): Number? {
        return ProfileMapper.preferenceValue(field.preferenceKey(), getData()).castTo(Double::class.javaObjectType, true) ?: ProfileMapper.attributeValue(field.key, getData()).castTo(Double::class.javaObjectType, false)
    }

    override val birthday: Date? get() {
        return getProfileString(ProfileField.DATE_OF_BIRTH)?.let {
            try {
                // A new formatter is built on each call, so no instance is shared. For example,
                // "1990-05-17" parses to midnight UTC of that day, and any parse error returns
                // null instead of throwing.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                dateFormat.parse(it)
            } catch (e: Throwable) {
                null
            }
        }
    }

    override fun getAttribute(key: String): JsonValue {
        return ProfileMapper.attributeValue(key, getData())
    }

    fun getAttribute(field: ProfileField): JsonValue {
        return ProfileMapper.attributeValue(field.key, getData())
    }

    override fun attributeExists(key: String): Boolean {
        // Checks only that the path exists in the parsed map, whatever value it holds.
        return JsonMaps.hasPath("attributes.$key", getData())
    }

    override fun getPreference(key: String): JsonValue {
        return ProfileMapper.preferenceValue(key, getData())
    }

    fun getPreference(field: ProfileField): JsonValue {
        return ProfileMapper.preferenceValue(field.preferenceKey(), getData())
    }

    override fun preferenceExists(key: String): Boolean {
        return JsonMaps.hasPath("preferences.$key", getData())
    }

    /**
     * Replaces each name placeholder found in [format] with the matching profile value.
     */
    fun getDiplayName(format: String): String {
        // Plain substring replacement, so with first "Ana" and last "Lee", "lastName, firstName"
        // becomes "Lee, Ana". A missing value erases its placeholder.
        var result = format
        listOf("firstName", "lastName", "middleName", "prefix").forEach { field ->
            if (result.contains(field)) {
                result = result.replace(field, getProfileString(field) ?: "")
            }
        }
        return result
    }

    /**
     * Attribute addresses merged with preference addresses; preferences win on equal keys.
     */
    @Suppress("UNCHECKED_CAST")
    fun getEmailAddresses(): Map<String, String> {
        // A missing or non-map attribute becomes an empty map. Non-string and empty-string entries
        // are then dropped.
        val rawEmail = getAttribute("email").castTo(Map::class.java, false) as Map<String, Any?>? ?: mapOf()
        val email = rawEmail.mapNotNull { (name, value) ->
            (value as? String)?.nullIfEmpty()?.let { Pair(name, it) }
        }.toMap()

        val rawPreferenceEmail = getPreference("email").castTo(Map::class.java, false) as Map<String, Any?>? ?: mapOf()
        val preferenceEmail = rawPreferenceEmail.mapNotNull { (name, value) ->
            (value as? String)?.nullIfEmpty()?.let { Pair(name, it) }
        }.toMap()

        // Map plus keeps the right-hand value on equal keys. For example, attributes {work: a} and
        // preferences {work: b, home: ""} give {work: b}.
        return email + preferenceEmail
    }

    @Suppress("UNCHECKED_CAST")
    fun getPhoneNumbers(): Map<String, String> {
        val rawPhone = getAttribute("phone").castTo(Map::class.java, false) as Map<String, Any?>? ?: mapOf()
        val phone = rawPhone.mapNotNull { (name, value) ->
            (value as? String)?.nullIfEmpty()?.let { Pair(name, it) }
        }.toMap()

        val rawPreferencePhone = getPreference("phone").castTo(Map::class.java, false) as Map<String, Any?>? ?: mapOf()
        val preferencePhone = rawPreferencePhone.mapNotNull { (name, value) ->
            (value as? String)?.nullIfEmpty()?.let { Pair(name, it) }
        }.toMap()

        // Same merge as email: the empty phone entries are filtered out first, then preference
        // numbers replace attribute numbers with the same name.
        return phone + preferencePhone
    }

    fun getFormattedBirthday(): String? {
        return birthday?.let {
            // Uses UTC, as the parse does, so the day does not shift. In an English locale,
            // "1990-05-17" formats as "May 17".
            SimpleDateFormat("MMMM d", Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }.format(it)
        }
    }

    fun hasBirthdayToday(): Boolean {
        return birthday?.let {
            // Compares against the current time on each call. A missing or unparsable birthday
            // gives false.
            AppUtils.isSameDay(Date(), it)
        } ?: false
    }

    /**
     * Checks a different field set than basicInfoChecksum: ruid and jobTitle are left out, and
     * availabilityStatus, read from content, is included.
     */
    fun areBasicDetailsEqual(other: Profile): Boolean {
        return uid == other.uid &&
            fullName == other.fullName &&
            picture == other.picture &&
            availabilityStatus == other.availabilityStatus
    }

    /**
     * Each access rebuilds both merged maps from the cached data.
     */
    val hasEmailAddresses: Boolean
        get() = !getEmailAddresses().isEmpty()

    val hasPhoneNumbers: Boolean
        get() = !getPhoneNumbers().isEmpty()
}
