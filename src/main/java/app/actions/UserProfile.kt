/*
 * Wraps a user profile map and reads values from its `preferences` branch, falling back to the
 * `attributes` branch under the same path. Changes are written only into `preferences`, as nested
 * maps addressed by dotted keys. There are two write styles. The setPreferenceAndPrepareSync
 * overloads change the map and save a set or unset event through an AnalyticsEventRepository right
 * away. The setPreferenceAndAddToUpdate overloads only change the map and record the key in
 * keysToSave; prepareUpdateSyncEvents must be called later to turn those keys into events.
 * Bookmarks, consents, wizards, seen alerts, archived conversations and app preferences are all
 * stored under dotted keys on top of these primitives.
 */
package app.actions

import app.analytics.AnalyticsEventFactory
import app.analytics.AnalyticsEventRepository
import app.alerts.AlertButton
import app.alerts.InAppAlert
import app.config.AppUtils
import app.forms.InsertForm
import app.json3.JsonCodec
import app.json3.JsonMaps
import app.json3.JsonValue
import app.profiles2.AvailabilityStatus
import app.profiles2.ProfileField
import app.profiles2.ProfileSource
import app.search2.ChildContext
import app.shared.util.MapConverter
import com.renmetix.androidcore.engine.bookmarks.Bookmark
import com.renmetix.androidcore.engine.database.entity.Article
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.renmetix.androidcore.engine.taxonomy.TaxonomyEntry
import taxonomy.TaxonomyIndex

/**
 * A user profile with its preferences and attributes.
 */
class UserProfile(
    val rawData: Map<String, Any>
): ProfileSource {
    /**
     * Read once from rawData at construction, so later writes into data never change it; the same
     * holds for ruid below.
     */
    val uid: String? = rawData.valueAtPath("uid").castTo<String>()

    val ruid: String? = rawData.valueAtPath("ruid").castTo<String>()

    /**
     * toMutableMap makes a shallow copy. Top-level keys are separate, but the nested `preferences`
     * and `attributes` maps are the same objects as in rawData. Writes made through
     * setPreferenceAny are therefore also visible through rawData and toJson.
     */
    val data: MutableMap<String, Any> = rawData.toMutableMap()

    /**
     * Holds keys changed by the setPreferenceAndAddToUpdate overloads, with the kind of value each
     * holds. A later write to the same key replaces the recorded type, so each key yields at most
     * one event per prepareUpdateSyncEvents call.
     */
    private val keysToSave by lazy { mutableMapOf<String, ValueType>() }

    /**
     * Recomputed from data on every access, unlike uid and ruid.
     */
    val profileChecksum: String? get() = data.valueAtPath("checksum").castTo()
    /**
     * True whenever displayName is non-null, that is, when a full name is stored or any first,
     * middle or last name part exists.
     */
    val canPostComments get() = displayName != null
    companion object {
        /**
         * Key for the notifications center preferences; per-channel settings are stored under
         * its `channels` child.
         */
        const val NOTIFICATIONS_CENTER_KEY = "renmetixNotifications"

        /**
         * Key for the list of completed wizards.
         */
        private const val COMPLETED_WIZARDS_KEY = "completedWizards"

        /**
         * Key for the list of seen InApp alerts.
         */
        const val SEEN_IN_APP_ALERTS_KEY = "seenInAppAlerts"

        /**
         * Root for consent entries. consentKeyForKey nests each consent below it, for example
         * "app.consent.terms".
         */
        private const val CONSENT_KEY = "app.consent"

        /**
         * Key for collection of dismissed forms.
         */
        const val DISMISSED_FORMS_KEY = "dismissedForms"

        const val GROUPS_KEY = "groups"
    }

    /**
     * Each name and contact accessor reads through getProfileString, so it checks the preference
     * first and then the attribute. Each setter writes only the local preference and queues no
     * sync event; assigning null removes the preference.
     */
    var firstName
        get() = getProfileString(ProfileField.FIRST_NAME)
        set(value) = setPreference(ProfileField.FIRST_NAME, value)

    var middleName
        get() = getProfileString(ProfileField.MIDDLE_NAME)
        set(value) = setPreference(ProfileField.MIDDLE_NAME, value)

    var lastName
        get() = getProfileString(ProfileField.LAST_NAME)
        set(value) = setPreference(ProfileField.LAST_NAME, value)

    var profileImageUrl
        get() = getProfileString(ProfileField.PICTURE)
        set(value) = setPreference(ProfileField.PICTURE, value)

    var workEmail
        get() = getProfileString(ProfileField.EMAIL)
        set(value) = setPreference(ProfileField.EMAIL, value)

    var workPhone
        get() = getProfileString(ProfileField.PHONE_WORK)
        set(value) = setPreference(ProfileField.PHONE_WORK, value)

    var mobilePhone
        get() = getProfileString(ProfileField.PHONE_MOBILE)
        set(value) = setPreference(ProfileField.PHONE_MOBILE, value)

    var jobTitle
        get() = getProfileString(ProfileField.JOB_TITLE)
        set(value) = setPreference(ProfileField.JOB_TITLE, value)

    var company
        get() = getProfileString(ProfileField.COMPANY)
        set(value) = setPreference(ProfileField.COMPANY, value)

    var department
            get() = getProfileString(ProfileField.DEPARTMENT)
        set(value) = setPreference(ProfileField.DEPARTMENT, value)

    /**
     * Read-only and looked up by the field's profileKey string. It uses the same
     * preference-then-attribute fallback as the other accessors.
     */
    val variationLanguage
        get() = getProfileString(ProfileField.VARIATION_LANGUAGE.profileKey)

    /**
     * Returns null when no language is stored, or when no taxonomy entry of kind
     * "variationLanguage" has that key. Otherwise it returns the first matching entry's name.
     */
    fun getVariationLanguageLabel(taxonomy: TaxonomyIndex): String? {
        val variationLanguage = variationLanguage ?: return null

        return (taxonomy.filterByKind("variationLanguage") as List<TaxonomyEntry>)
            .firstOrNull { it.key == variationLanguage }
            ?.name
    }

    /**
     * Parses the stored date as yyyy-MM-dd at UTC midnight; for example, "1990-03-05" becomes 5
     * March 1990 00:00 UTC. Any parse failure is swallowed by runCatching and leaves the result
     * null.
     */
    override val birthday: Date?
        get() {
            val dateString = getProfileString(ProfileField.DATE_OF_BIRTH)

            var birthday : Date? = null

            dateString?.let {
                // A new formatter is built on every call because SimpleDateFormat instances are
                // not thread-safe to share.
                val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                dayFormat.timeZone = TimeZone.getTimeZone("UTC")
                runCatching {
                    birthday = dayFormat.parse(it)
                }
            }

            return birthday
        }

    /**
     * False when no birthday is stored or the stored text fails to parse; otherwise it compares
     * the current date with the parsed one using isSameDay.
     */
    fun hasBirthdayToday(): Boolean =
        this.birthday?.let { birthday ->
            Date().isSameDay(birthday)
        } ?: false

    /**
     * Formats in the device locale but in UTC, the same zone the birthday was parsed in, so the
     * day cannot shift. For example, "1990-03-05" becomes "March 5" on an English device.
     */
    val formattedBirthday: String?
        get() = this.birthday?.let { date ->
            // Get the formatted date utilizing the birthday string and a formatter
            SimpleDateFormat("MMMM d", Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }.format(date)
        }

    /**
     * Three fields get special formatting. For LANGUAGE, a stored tag such as "de" becomes its
     * display name in the default locale, such as "German" on an English device. Every other field
     * returns the raw profile string.
     */
    fun getFormattedProfileValue(field: ProfileField): String? {
        return when(field) {
            ProfileField.FULL_NAME -> fullName
            ProfileField.LANGUAGE -> getProfileString(ProfileField.LANGUAGE)?.let { languageType ->
                Locale.forLanguageTag(languageType).displayLanguage
            }
            ProfileField.DATE_OF_BIRTH -> formattedBirthday
            else -> getProfileString(field)
        }
    }

    /**
     * Reads only the preference, with no attribute fallback, and yields false when the value is
     * missing.
     */
    val newsletterSubscribed
        get() = getPreference(ProfileField.NEWSLETTER_SUBSCRIBED.profileKey).castTo<Boolean>() ?: false

    /**
     * Merges the "email" attribute map and the "email" preference map, keeping only entries whose
     * value is a String that survives nullIfEmpty. On a duplicate key the preference wins because
     * it is the right operand of +. For example, attribute {work: a@x} and preference {work: b@x,
     * home: c@x} give {work: b@x, home: c@x}.
     */
    val emailAddresses : Map<String, String>
        get() {
            val attrMap = this.getAttribute("email").castTo<Map<String, Any>>() ?: emptyMap()
            val attrEmails = attrMap.mapNotNull {
                (it.value as? String)?.nullIfEmpty()?.let { email ->
                    it.key to email
                }
            }.toMap()

            val prefMap = this.getPreference("email").castTo<Map<String, Any>>() ?: emptyMap()
            val prefEmails = prefMap.mapNotNull {
                (it.value as? String)?.nullIfEmpty()?.let { email ->
                    it.key to email
                }
            }.toMap()

            return attrEmails + prefEmails
        }

    /**
     * Same merge as emailAddresses, applied to the "phone" maps, with preferences overriding
     * attributes on duplicate keys.
     */
    val phoneNumbers : Map<String, String>
        get() {
            val attrMap = this.getAttribute("phone").castTo<Map<String, Any>>() ?: emptyMap()
            val attrPhone = attrMap.mapNotNull {
                (it.value as? String)?.nullIfEmpty()?.let { phone ->
                    it.key to phone
                }
            }.toMap()

            val prefMap = this.getPreference("phone").castTo<Map<String, Any>>() ?: emptyMap()
            val prefPhone = prefMap.mapNotNull {
                (it.value as? String)?.nullIfEmpty()?.let { phone ->
                    it.key to phone
                }
            }.toMap()

            return attrPhone + prefPhone
        }

    /**
     * Check whether an attribute path exists in the profile.
     */
    override fun attributeExists(path: String) = "attributes.$path".let {
        data.hasPath(it)
    }

    /**
     * A stored FULL_NAME wins. Otherwise the non-null parts are joined with single spaces, so
     * "Ann", null, "Lee" gives "Ann Lee"; an empty join is passed through nullIfEmpty.
     */
    val fullName: String?
        get() = getProfileString(ProfileField.FULL_NAME)
            ?: listOfNotNull(firstName, middleName, lastName).joinToString(" ").nullIfEmpty()

    val displayName get() = this.fullName

    /**
     * Hashes the toString text of data.sortedCopy with md5Hex. Local writes made since
     * construction therefore change the result.
     */
    fun calculateChecksum(): String {
        return AppUtils.md5Hex(data.sortedCopy.toString())
    }

    /**
     * Both setPreference overloads end in setPreferenceAny, so a null value removes the key; no
     * event is queued.
     */
    private fun setPreference(field: ProfileField, value: String?) = setPreference(field.profileKey, value)

    fun setPreference(profileKey: String, value: String?) = setPreferenceAny(profileKey, value)

    private fun setAttribute(field: ProfileField, value: String?) {
        if (value != null) {
            @Suppress("UNCHECKED_CAST")
            (data["attributes"] as MutableMap<String, Any>)[field.profileKey] = value
        }
    }


    /**
     * Paths are relative to the `attributes` branch and may be dotted to reach nested values.
     */
    override fun getAttribute(path: String): JsonValue = data.valueAtPath("attributes.$path")

    /**
     * Looks up the field's attributeName, whereas getProfileString looks attributes up by the
     * field's profileKey.
     */
    fun getAttribute(field: ProfileField): JsonValue = getAttribute(field.attributeName)

    override fun getPreference(path: String): JsonValue = data.valueAtPath("preferences.$path")

    /**
     * Reads the preference only, with no attribute fallback.
     */
    fun getPreference(field: ProfileField): String? =
        getPreference(field.profileKey).castTo<String>().nullIfEmpty()


    /**
     * Check whether a profile preference path exists.
     */
    override fun preferenceExists(path: String) = "preferences.$path".let {
        data.hasPath(it)
    }

    /**
     * Get the value in the user profile corresponding to the supplied [field].
     * If the relevant value is not found, it checks the profile attributes with
     * the same key. It returns null if there is no relevant value.
     */
    fun getProfileString(field: ProfileField): String? {
        var result = getPreference(field.profileKey).castTo<String>().nullIfEmpty()

        if (result == null) {
            result = getAttribute(field.profileKey).castTo<String>().nullIfEmpty()
        }

        return result
    }

    /**
     * Get the raw value of a preference, falling back to the attribute at the same path.
     */
    override fun getProfileValue(key: String): Any? {
        // Both lookups pass onCastFailureThrow = false. The attribute is consulted only when the
        // preference lookup yields null.
        var result = getPreference(key).castTo<Any>(onCastFailureThrow = false)

        if (result == null) {
            result = getAttribute(key).castTo<Any>(onCastFailureThrow = false)
        }

        return result
    }

    /**
     * Uses the default castTo<Double>, for both the preference and the attribute lookup.
     */
    fun getProfileNumber(key: String): Double? {
        var result = getPreference(key).castTo<Double>()

        if (result == null) {
            result = getAttribute(key).castTo<Double>()
        }

        return result
    }

    /**
     * Get the value in the user profile corresponding to the supplied [key].
     * If the relevant value is not found, it checks the profile attributes with
     * the specified key. It returns null if there is no relevant value.
     */
    fun getProfileString(key: String): String? {
        var result = getPreference(key).castTo<String>().nullIfEmpty()

        if (result == null) {
            result = getAttribute(key).castTo<String>().nullIfEmpty()
        }

        return result
    }


    /**
     * Collects values in a fixed order: preference list, preference string, attribute list,
     * attribute string. Duplicates are kept. For example, preference ["a","b"] with attribute "c"
     * gives ["a","b","c"]. The result is null only when nothing was collected.
     */
    fun getProfileMergedStringList(key: String): List<String>? {
        val profileValues = ArrayList<String>()
        val preferenceValues = getPreference(key).castTo<List<String>>()?.takeUnless { it.isEmpty() }

        preferenceValues?.let {
            profileValues.addAll(preferenceValues)
        }

        // Checking if preference is String type (not list)
        val stringFromPreference = getPreference(key).castTo<String>(onCastFailureThrow = false)
        //Adds preference with key-value
        stringFromPreference?.let { profileValues.add(it) }

        val attributeValues = getAttribute(key).castTo<List<String>>()?.takeUnless { it.isEmpty() }

        attributeValues?.let {
            profileValues.addAll(attributeValues)
        }

        // Checking if attribute is String type (not list)
        val stringFromAttribute = getAttribute(key).castTo<String>(onCastFailureThrow = false)
        //Adds attribute with key-value
        stringFromAttribute?.let { profileValues.add(it) }

        return if (profileValues.isEmpty()) null else profileValues
    }

    /**
     * Check whether a specified |value| exists at a given |field|.
     * @param value the value to be searched
     * @param field the field on the user's profile in which the operation considers a match.
     */
    fun has(value: String, field: String) = hasPreferenceValue(value, field) || hasAttributeValue(value, field)

    /**
     * Check whether a specified |value| exists at a given |field| for this user's attribute.
     * @param value the value to be searched
     * @param field the field on the user's profile in which the operation considers a match.
     */
    fun hasAttributeValue(value: String, field: String): Boolean {
        // If the attribute is a list, checks membership; otherwise compares it as a string. For
        // example, attribute ["x","y"] with value "y" gives true.
        val json = getAttribute(field)
        val attributeValues = json.castTo<List<*>>(onCastFailureThrow = false)

        return if (attributeValues != null) {
            value in attributeValues
        } else {
            json.castTo<String>() == value
        }
    }

    /**
     * Check whether a specified |value| exists at a given |field| for this user's preference.
     * @param value the value to be searched
     * @param field the field on the user's profile in which the operation considers a match.
     */
    private fun hasPreferenceValue(value: String, field: String): Boolean {
        val json = getPreference(field)
        val preferenceValues = json.castTo<List<*>>(onCastFailureThrow = false)

        return if (preferenceValues != null) {
            value in preferenceValues
        } else {
            json.castTo<String>() == value
        }
    }

    /**
     * Used by the Number and Boolean setters to skip writes when the stored value already equals
     * the new one. For a list-valued preference it checks membership instead.
     */
    private fun hasPreferenceValue(value: Any, field: String): Boolean {
        val json = getPreference(field)
        val preferenceValues = json.castTo<List<*>>(onCastFailureThrow = false)

        return if (preferenceValues != null) {
            value in preferenceValues
        } else {
            json.castTo<Any>() == value
        }
    }

    /**
     * Falls back to AVAILABLE when no status is stored, and also when AvailabilityStatus.fromValue
     * returns null for the stored text.
     */
    override val availabilityStatus: AvailabilityStatus
        get() {
            return getProfileString(ProfileField.AVAILABILITY_STATUS)?.let {status ->
                AvailabilityStatus.fromValue(status)
            } ?: AvailabilityStatus.AVAILABLE
        }

    /**
     * Decodes the preference found at the bookmarks key followed by the given key.
     */
    fun getBookmark(key: String): Bookmark? =
        getPreference(bookmarkPath(key)).decode<Bookmark>()

    /**
     * Decodes each entry of the bookmarks map and sets articleId from the entry's map key, because
     * addBookmark stores only sources and cdate in the value. Entries whose decode yields null are
     * dropped. If nothing is stored, the result is empty.
     */
    val allBookmarks: List<Bookmark>
        get() =
            getPreference(ProfileField.BOOKMARKS.profileKey).castTo<Map<*, *>>()?.mapNotNull {
                JsonValue(it.value).decode<Bookmark>()?.let { bookmark ->
                    bookmark.articleId = (it.key as String)

                    bookmark
                }
            } ?: emptyList()

    /**
     * For example, key "42" gives "<bookmarks profileKey>.42", which setPreferenceAny nests inside
     * the bookmarks map.
     */
    private fun bookmarkPath(key: String) =
        listOf(ProfileField.BOOKMARKS.profileKey, key).joinToString(".")

    /**
     * Picks the value in three ways. An explicit bookmark is used as given. Otherwise a stored
     * bookmark gains this article's source if it is missing; for example, sources ["3"] with
     * source 7 become ["3","7"]. Otherwise a new bookmark is created with the current date.
     */
    suspend fun addBookmark(
        repo: AnalyticsEventRepository,
        article: Article,
        bookmark: Bookmark? = null
    ) {
        val preferenceValue = bookmark ?: getBookmark(article.id.toString())?.let {
            // Add this article's source to the stored bookmark if it is not listed yet
            val sourceStr = article.sourceId.toString()
            if (!it.sources.contains(sourceStr)) {
                Bookmark(
                    it.articleId,
                    it.sources + listOf(article.sourceId.toString()),
                    it.cdate
                )
            } else {
                it
            }
        } ?: Bookmark(article.id.toString(), listOf(article.sourceId.toString()), Date())

        // Goes to the private Map overload, which stores the map, including the Date object,
        // locally and sends MapConverter's JSON text in the event.
        setPreferenceAndPrepareSync(
            repo,
            bookmarkPath(article.id.toString()),
            mapOf("sources" to preferenceValue.sources, "cdate" to preferenceValue.cdate)
        )

        // The "favorite_add" event is saved after the preference event, so it follows it in the
        // repository.
        repo.saveEvent(
            AnalyticsEventFactory.createArticleEvent("favorite_add", article),
            isUserEvent = false
        )
    }

    suspend fun removeBookmark(
        repo: AnalyticsEventRepository,
        article: Article
    ) {
        // Casting null to String? selects the String? overload. The bookmark entry is removed
        // locally and an unset event is saved.
        setPreferenceAndPrepareSync(
            repo,
            bookmarkPath(article.id.toString()),
            null as String?,
        )

        repo.saveEvent(
            AnalyticsEventFactory.createArticleEvent("favorite_remove", article),
            isUserEvent = false
        )
    }

    /**
     * For example, "terms" gives "app.consent.terms"; a key that nullIfEmpty turns into null uses
     * the segment "consent" instead.
     */
    private fun consentKeyForKey(key: String): String =
        listOf(CONSENT_KEY, key.nullIfEmpty() ?: "consent").joinToString(".")

    /**
     * Expects the plain form giveConsent writes without an article: an epoch-millisecond string.
     * toLong throws on any other text.
     */
    private fun consentDate(key: String): Date? =
        getPreference(consentKeyForKey(key)).castTo<String>()?.toLong()?.let { Date(it) }

    suspend fun revokeConsent(
        repo: AnalyticsEventRepository,
        consentKey: String
    ) {
        // The four-argument call resolves to the String? overload, so the entry is removed locally
        // and an unset event is saved.
        setPreferenceAndPrepareSync(repo, consentKeyForKey(consentKey), null, false)
    }

    /**
     * Stores one of two shapes. Without an article, the value is the current epoch milliseconds as
     * a string. With an article, it is a map holding the timestamp, the article id and the article
     * mdate formatted in UTC at second precision.
     */
    suspend fun giveConsent(
        repo: AnalyticsEventRepository,
        consentKey: String,
        article: Article?
    ) {
        if (article == null) {
            setPreferenceAndPrepareSync(
                repo,
                consentKeyForKey(consentKey),
                System.currentTimeMillis().toString(),
                false
            )
            return
        }

        // The Map overload does no equality check, so this call writes and queues an event even
        // when the stored map is unchanged.
        setPreferenceAndPrepareSync(
            repo,
            consentKeyForKey(consentKey),
            mapOf(
                "timestamp" to System.currentTimeMillis().toString(),
                "article" to mapOf(
                    "id" to article.id,
                    "mdate" to SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                        .also { it.timeZone = TimeZone.getTimeZone("UTC") }
                        .format(article.mdate)
                )
            )
        )
    }

    /**
     * Without an article, any stored timestamp string counts as consent. With an article, all
     * three must hold: a timestamp is present, the stored id matches, and the stored mdate
     * matches.
     */
    fun gaveConsent(
        consentKey: String,
        article: Article?
    ): Boolean {
        if (article == null) {
            return consentDate(consentKey) != null
        }

        val preferenceValue = getPreference(consentKeyForKey(consentKey)).castTo<Map<String, Any>>()
        val timestamp = preferenceValue?.valueAtPath("timestamp")?.castTo<String>()?.toLong()?.let { Date(it) }
        // The stored id may decode as a Long or as a Double; both are accepted, with 42.0 becoming
        // 42.
        val articleId = preferenceValue?.valueAtPath("article.id")?.castTo<Long>()
            ?: preferenceValue?.valueAtPath("article.id")?.castTo<Double>()?.toLong()
        // Parsed with the same UTC seconds format giveConsent uses, so the two Date values are
        // compared after that round trip.
        val mdate = preferenceValue?.valueAtPath("article.mdate")
            ?.castTo<String>()
            ?.let {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                    .also { format -> format.timeZone = TimeZone.getTimeZone("UTC") }
                    .parse(it)
            }

        return timestamp != null && articleId == article.id && mdate == article.mdate
    }

    /**
     * With an article, this checks only that a map with a timestamp is stored. Unlike gaveConsent,
     * it does not check that the id or mdate match the article.
     */
    fun consentForKeyIsNull(
        consentKey: String,
        article: Article?
    ): Boolean {
        if (article == null) {
            return !gaveConsent(consentKey, article)
        }

        val preferenceValue = getPreference(consentKeyForKey(consentKey))
        val timestamp = preferenceValue.castTo<Map<String, Any>>()?.let {
            it.valueAtPath("timestamp").castTo<String>()
        }?.let { Date(it.toLong()) }

        return timestamp == null
    }

    /**
     * Stored numbers are converted to Int through Double, so 12.0 becomes 12. The list is empty
     * when nothing is stored.
     */
    val dismissedForms get() = getPreference(DISMISSED_FORMS_KEY).castTo<List<Number>>()?.map { it.toDouble().toInt() } ?: emptyList()

    /**
     * Runs on Dispatchers.IO and returns whatever dismiss() returns.
     */
    internal suspend fun dismissForm(formRef: InsertForm, sessionHolder: ChildContext) =
        withContext(Dispatchers.IO) {
            DismissFormTask(formRef, this@UserProfile, sessionHolder).dismiss()
        }

    /**
     * Runs on Dispatchers.IO and suspends until clear() finishes.
     */
    suspend fun resetDismissedForms(sessionHolder: ChildContext) {
        withContext(Dispatchers.IO) {
            ClearDismissedFormsTask(this@UserProfile, sessionHolder).clear()
        }
    }

    /**
     * False when the seen list is missing, as well as when the id is not in it.
     */
    fun didSeeInAppAlertId(alertId: String): Boolean =
        getPreference(SEEN_IN_APP_ALERTS_KEY)
            .castTo<List<*>>()
            ?.let { alertId in it }
            ?: false

    /**
     * Accepts two stored shapes: a map whose "ticket" entry is a string, or a plain string at
     * "tickets.<id>". The plain string is found through getProfileString, which also checks
     * attributes.
     */
    fun getTicketById(ticketId: String): String? =
        getPreference("tickets.$ticketId").castTo<Map<String, Any>>()
            ?.valueAtPath("ticket")
            ?.castTo<String>()
            ?: getProfileString("tickets.$ticketId")

    /**
     * @param already existing conversation ID
     * @return true if conversation with our ID is tagged as Archived
     */
    fun isConversationMarkedAsArchived(conversationId: String): Boolean {
        // Any non-null value at app.<section>.<id>.archived counts as archived.
        // toggleConversationArchivedState stores a timestamp there to archive and removes it to
        // unarchive.
        return getAppPreference(
            key = archivedKeyForConversationId(conversationId),
            section = ProfileSection.CONVERSATIONS
        ) != null
    }

    /**
     * For example, "c1" gives "c1.archived", so the archived flag sits inside a per-conversation
     * map.
     */
    private fun archivedKeyForConversationId(
        conversationId: String
    ) = conversationId + ".archived"


    /**
     * Use this call to toggle any conversation with the specified [conversationId]
     * to Archived or Not Archived.
     * [archived] is the desired state
     */
    suspend fun toggleConversationArchivedState(
        repo: AnalyticsEventRepository,
        conversationId: String,
        archived: Boolean
    ) {
        // Goes through the String? setAppPreference overload. A null value therefore removes the
        // key and saves an unset event, while a timestamp is written with canBeOffline false.
        setAppPreference(
            repo = repo,
            value = if (archived) {
                // store the time-stamp
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                    .also { it.timeZone = TimeZone.getTimeZone("UTC") }
                    .format(Date())
            } else {
                // reset the value. This actually removes the key
                null
            },
            key = archivedKeyForConversationId(conversationId),
            section = ProfileSection.CONVERSATIONS
        )
    }

    suspend fun markInAppAlertAsSeen(
        alert: InAppAlert,
        alertButton: AlertButton,
        repo: AnalyticsEventRepository
    ) {
        // Exiting early when the id is already present keeps the stored list free of duplicates
        // and saves no second click event.
        val seenAlertIds = getPreference(SEEN_IN_APP_ALERTS_KEY).castTo<List<String>>() ?: emptyList()

        // exit if alert is seen already
        if (alert.id in seenAlertIds) {
            return
        }

        val updatedAlertIds = seenAlertIds.toMutableList().also {
            it += alert.id
        }

        setPreferenceAndPrepareSync(
            repo,
            SEEN_IN_APP_ALERTS_KEY,
            updatedAlertIds
        )

        // Label, action and url each pass through jsonString, so they appear as encoded JSON
        // strings. A missing url becomes an encoded empty string.
        val eventJson = """
            "type": "message_click",
            "item": "${alert.id}",
            "extra": {
                "label": ${jsonString(alertButton.label)},
                "action": ${jsonString(alertButton.action)},
                "url": ${jsonString(alertButton.url ?: "")}
            }
        """.trimIndent()
        val event = AnalyticsEventFactory.createEvent(eventJson, "event")
        repo.saveEvent(event, isUserEvent = false)
    }

    // Quotes the value's text as a JSON string literal.
    private fun jsonString(value: Any?) = JsonCodec.encode(value.toString())

    /**
     * Returns the notification setting stored for the given channel, or null if there is none.
     */
    fun hasNotificationEnabledForChannelId(channelId: Long): Boolean? =
        getPreference(
            listOf(NOTIFICATIONS_CENTER_KEY, "channels", channelId.toString())
                .joinToString(".")

        ).asBoolean()

    /**
     * Marks the wizard with the given name as completed.
     */
    suspend fun markWizardAsCompleted(
        repo: AnalyticsEventRepository,
        completedWizard: String
    ) {
        // Appends only when the name is absent, through the List overload, so repeat calls neither
        // duplicate the entry nor queue an event.
        val completedWizards = getPreference(COMPLETED_WIZARDS_KEY).castTo<List<String>>() ?: emptyList()

        if (completedWizard in completedWizards) {
            return
        }

        setPreferenceAndPrepareSync(
            repo,
            COMPLETED_WIZARDS_KEY,
            completedWizards + completedWizard
        )
    }

    /**
     * False when no list is stored, as well as when the name is absent from it.
     */
    fun hasCompletedWizard(name: String): Boolean {
        return getPreference(COMPLETED_WIZARDS_KEY).castTo<List<*>>()?.let { wizards ->
            name in wizards
        } ?: false
    }

    /**
     * False when no list is stored, as well as when the stored list is empty.
     */
    fun hasCompletedAnyWizards(): Boolean {
        return getPreference(COMPLETED_WIZARDS_KEY).castTo<List<*>>()?.let { wizards ->
            wizards.isNotEmpty()
        } ?: false
    }

    /**
     * Clears the list of completed wizards.
     */
    suspend fun resetCompletedWizards(
        repo: AnalyticsEventRepository,
    ) {
        // The four-argument call resolves to the String? overload: the list is removed locally and
        // an unset event is saved.
        setPreferenceAndPrepareSync(
            repo,
            COMPLETED_WIZARDS_KEY,
            null,
            false
        )
    }

    /**
     * Sets a preference into this user profile. Note that the [value] must be JSON serializable.
     */
    suspend fun setPreferenceAndPrepareSync(
        repo: AnalyticsEventRepository,
        key: String,
        value: String?,
        canBeOffline: Boolean = false
    ) {
        // When the stored value already equals value, both the write and the event are skipped.
        // Null always goes through, so unsetting a missing key still saves an unset event.
        // canBeOffline is passed as saveEvent's second argument, the one the other calls name
        // isUserEvent.
        if (value != null && hasPreferenceValue(value, key)) {
            return
        }

        setPreference(key, value)

        val prefEvent = if (value == null) {
            AnalyticsEventFactory.createUnsetPreferenceEvent(key)
        } else {
            // The string is JSON-encoded before being placed in the set event.
            AnalyticsEventFactory.createSetPreferenceEvent(key, JsonCodec.encode(value))
        }

        repo.saveEvent(prefEvent, canBeOffline)
    }

    private suspend fun setPreferenceAndPrepareSync(
        repo: AnalyticsEventRepository,
        key: String,
        value: List<String>?,
    ) {
        // No equality check is made, so every call writes and saves an event. The event text is
        // built by wrapping each item in quotes; for example, listOf("x","y") gives ["x","y"].
        setPreferenceAny(key, value)

        val prefEvent = if (value == null) {
            AnalyticsEventFactory.createUnsetPreferenceEvent(key)
        } else {
            AnalyticsEventFactory.createSetPreferenceEvent(
                key,
                value.joinToString(separator = ",",  prefix = "[", postfix = "]") { "\"$it\"" }
            )
        }

        repo.saveEvent(prefEvent, isUserEvent = false)
    }

    private suspend fun setPreferenceAndPrepareSync(
        repo: AnalyticsEventRepository,
        key: String,
        value: Map<String, Any?>?,
    ) {
        // The local write happens before conversion. If MapConverter returns null, no event is
        // saved, but the new value stays in data.
        setPreferenceAny(key, value)
        if (value == null) {
            val prefEvent = AnalyticsEventFactory.createUnsetPreferenceEvent(key)
            return repo.saveEvent(prefEvent, isUserEvent = false)
        } else {
            val converted = MapConverter.toJsonString(value) ?: return
            val prefEvent = AnalyticsEventFactory.createSetPreferenceEvent(key,converted)
            return repo.saveEvent(prefEvent, isUserEvent = false)
        }
    }

    suspend fun setPreferenceAndPrepareSync(
        repo: AnalyticsEventRepository,
        key: String,
        value: Number?,
    ) {
        // Skips the write when an equal value is already stored.
        if (value != null && hasPreferenceValue(value, key)) {
            return
        }

        setPreferenceAny(key, value)

        val prefEvent = if (value == null) {
            AnalyticsEventFactory.createUnsetPreferenceEvent(key)
        } else {
            // The set instruction is built as text and then encoded as a JSON string. For example,
            // key "app.n" with value 3 gives the text {"#set": { "app.n": 3 } }.
            AnalyticsEventFactory.createEvent(
                "\"data\": " + JsonCodec.encode("{\"#set\": { \"$key\": $value } }"),
                "userPreferences"
            )
        }

        repo.saveEvent(prefEvent, isUserEvent = false)
    }

    suspend fun setPreferenceAndPrepareSync(
        repo: AnalyticsEventRepository,
        key: String,
        value: Boolean,
    ) {
        // Unlike the Number and String overloads, there is no null case; false is stored as a
        // value rather than removing the key.
        if (hasPreferenceValue(value, key)) return

        setPreferenceAny(key, value)
        repo.saveEvent(AnalyticsEventFactory.createSetBooleanPreferenceEvent(key, value), isUserEvent = false)

    }

    private fun addToKeysToSave(key: String, valueType: ValueType) {
        // A later call with the same key overwrites its recorded type.
        keysToSave[key] = valueType
    }

    /**
     * Changes only the local map. The key is sent the next time prepareUpdateSyncEvents runs.
     */
    fun setPreferenceAndAddToUpdate(key: String, value: Boolean) {
        if (hasPreferenceValue(value, key)) return

        setPreferenceAny(key, value)
        addToKeysToSave(key, ValueType.BOOLEAN)
    }

    /**
     * A null value removes the preference but is still recorded as STRING, so
     * prepareUpdateSyncEvents later sends an unset for it.
     */
    fun setPreferenceAndAddToUpdate(key: String, value: String?) {
        if (value != null && hasPreferenceValue(value, key)) return

        setPreference(key, value)
        addToKeysToSave(key, ValueType.STRING)
    }

    /**
     * No equality check is made; updateValuesAndAddToUpdate filters out calls that change nothing.
     */
    fun setPreferenceAndAddToUpdate(key: String, value: List<String>) {
        setPreferenceAny(key, value)
        addToKeysToSave(key, ValueType.LIST)
    }

    suspend fun prepareUpdateSyncEvents(
        repo: AnalyticsEventRepository
    ): Boolean {
        // Returns false when nothing is pending and true once events for every pending key have
        // been saved.
        if (keysToSave.isEmpty()) return false

        // Each key is re-read at flush time, so the event carries the latest value rather than the
        // value that was recorded.
        keysToSave.forEach { (key, type) ->
            getPreference(key).let { preference ->
                when (type) {
                    ValueType.STRING -> {
                        val value = preference.castTo<String>(onCastFailureThrow = false)

                        // A missing value, or one that cannot be read as a String, produces an
                        // unset event.
                        if (value == null) {
                            val prefEvent = AnalyticsEventFactory.createUnsetPreferenceEvent(key)

                            repo.saveEvent(prefEvent, isUserEvent = false)
                        } else {
                            val prefEvent = AnalyticsEventFactory.createSetPreferenceEvent(key, JsonCodec.encode(value))

                            repo.saveEvent(prefEvent, isUserEvent = false)
                        }
                    }
                    ValueType.LIST -> {
                        val listValue = preference.castTo<List<*>>()

                        if (listValue == null) {
                            val prefEvent = AnalyticsEventFactory.createUnsetPreferenceEvent(key)

                            repo.saveEvent(prefEvent, isUserEvent = false)
                        } else {
                            val prefEvent = AnalyticsEventFactory.createSetPreferenceEvent(key, listValue.joinToString(",", prefix = "[", postfix = "]") { "\"$it\"" })

                            repo.saveEvent(prefEvent, isUserEvent = false)
                        }
                    }
                    ValueType.BOOLEAN -> {
                        // Unlike STRING and LIST, a missing or non-boolean value sends nothing.
                        preference.asBoolean()?.let { booleanValue ->
                            val prefEvent = AnalyticsEventFactory.createSetBooleanPreferenceEvent(key, booleanValue)

                            repo.saveEvent(prefEvent, isUserEvent = false)
                        }
                    }
                }
            }
        }

        // The set is cleared only after the loop, so an exception midway leaves every key pending
        // for the next call.
        keysToSave.clear()

        return true

    }

    /**
     * A single stored string is treated as a one-item list. For example, stored ["a","b"] with
     * toAdd ["b","c"] and toRemove ["a","z"] removes "a" and adds "c", giving ["b","c"].
     */
    fun updateValuesAndAddToUpdate(key: String, toAdd: List<String>, toRemove: List<String>) {
        val list = getPreference(key).castTo<MutableList<String>>() ?: mutableListOf()

        // A single value may be stored as a String instead of a list
        if (list.isEmpty()) {
            getPreference(key).castTo<String>()?.let { preferenceValue ->
                list.add(preferenceValue)
            }
        }

        val intersectionRemoveValues = toRemove.intersect(list)
        val newAddValues = toAdd.subtract(list)
        val updatedList = (list - intersectionRemoveValues) + newAddValues

        //Saving only if updated list is not equal to previous list
        if (updatedList.toSet() != list.toSet()) {
            setPreferenceAndAddToUpdate(key, updatedList)
        }
    }

    /**
     * Same merge as updateValuesAndAddToUpdate, but it saves the event immediately through the
     * private List overload.
     */
    suspend fun updateValuesAndPrepareSync(
        repo: AnalyticsEventRepository,
        key: String,
        addValues: List<String>,
        removeValues: List<String>
    ) {
        val list = getPreference(key).castTo<MutableList<String>>() ?: mutableListOf()

        if (list.isEmpty()) {
            getPreference(key).castTo<String>()?.let { preferenceValue ->
                list.add(preferenceValue)
            }
        }

        val intersectRemoveValues = removeValues.intersect(list)
        val newValues = addValues.subtract(list)
        val updatedList = (list - intersectRemoveValues) + newValues

        if(updatedList.toSet() != list.toSet()) {

            setPreferenceAndPrepareSync(
                repo,
                key,
                updatedList,
            )
        }

    }

    /**
     * A dotted key is split into a path. For example, "app.general.x" with true sets
     * preferences["app"]["general"]["x"] = true. Null removes the last segment. getNestedMapPath
     * runs for removals too, so removing under missing parents creates empty intermediate maps.
     * data["preferences"] must be a mutable map, or the cast throws.
     */
    fun setPreferenceAny(key: String, value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val updatedPreferences = data["preferences"] as MutableMap<String, Any>

        value?.let {
            val path = key.split(".")

            if (path.size > 1) {
                updatedPreferences.getNestedMapPath(path = path.subList(0, path.size - 1))[path.last()] = it
            } else {
                updatedPreferences[key] = it
            }
        } ?: run {
            val path = key.split(".")

            if (path.size > 1) {
                updatedPreferences.getNestedMapPath(path = path.subList(0, path.size - 1)).remove(path.last())
            } else {
                updatedPreferences.remove(key)
            }
        }
    }

    /**
     * Update the app preference specified by [key] with the specified [value] and [section].
     */
    suspend fun setAppPreference(repo: AnalyticsEventRepository, value: String?, key: String, section: ProfileSection = ProfileSection.GENERAL) {
        // Builds the key "app.<section key>.<key>". listOfNotNull drops a null section key, giving
        // "app.<key>".
        setPreferenceAndPrepareSync(repo, listOfNotNull("app", section.key, key).joinToString(separator = "."), value, false)
    }

    /**
     * Boolean counterpart of the method above; it does no removal and uses the Boolean overload's
     * equality skip.
     */
    suspend fun setAppPreference(repo: AnalyticsEventRepository, value: Boolean, key: String, section: ProfileSection = ProfileSection.GENERAL) {
        setPreferenceAndPrepareSync(repo, listOfNotNull("app", section.key, key).joinToString(separator = "."), value)
    }

    /**
     * Reads through getProfileValue, so a preference at the same path takes precedence and an
     * attribute is used as the fallback.
     */
    fun getAppPreference(key: String, section: ProfileSection = ProfileSection.GENERAL): Any? =
        getProfileValue(listOfNotNull("app", section.key, key).joinToString(separator = "."))

    // Walks the nested maps along [path], creating the missing ones.
    private fun MutableMap<String, Any>.getNestedMapPath(path: List<String>): MutableMap<String, Any> {
        var map = this

        for (key in path) {
            if (!map.containsKey(key)) {
                map[key] = mutableMapOf<String, Any>()
            }

            // Throws if an existing value along the path is not a mutable map.
            @Suppress("UNCHECKED_CAST")
            map = (map[key] as MutableMap<String, Any>)
        }

        return map
    }

    /**
     * Serializes rawData, not data. It reflects local writes only through the nested maps the two
     * share.
     */
    fun toJson() = JsonCodec.engine().adapter(JsonMaps.mapType).toJson(this.rawData)
}
