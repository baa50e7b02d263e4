/*
 * Holds a chat message whose meta and attachments stay as raw JSON strings and are parsed on each
 * access by the computed getters. getMessageText returns the plain text for USER messages. For
 * other types it reads an event type from meta and fills a translated template's "%@" placeholders
 * with the sender and member names, looking up the member's profile in the database. The companion
 * hands conversion to and from media items and wire messages to MessageMapper.
 */
package app.converter

import app.json3.JsonCodec
import app.json3.JsonMaps
import app.shared.util.MapConverter
import com.squareup.moshi.Types
import com.renmetix.androidcore.engine.database.CoreDatabase
import com.renmetix.androidcore.engine.database.entity.Profile
import com.renmetix.androidcore.engine.media.mediaItems.MediaItem
import i18n.StringKey
import i18n.Translator
import java.util.Date
import java.util.UUID

// Chat message with optional JSON meta and attachments.
data class Message(
	val id: String,
	val conversationId: String,
	val fromId: String?,
	val type: MessageType,
	val cdate: Date?,
	val message: String?,
	val meta: String? = null,
	val attachments: String? = null,
	val status: Int = 1,
	val workUUID: UUID? = null
) {
	fun areCellContentsTheSame(other: Message): Boolean {
		// Differing ids count as a change only when neither message has a workUUID, so a message
		// with a workUUID can match one with another id if text, meta and attachments agree.
		if ((id != other.id) && (workUUID == null) && (other.workUUID == null)) return false
		if (message != other.message) return false
		if (meta != other.meta) return false
		if (attachments != other.attachments) return false
		return true
	}
	fun areContentsTheSame(other: Message): Boolean {
		// Unlike areCellContentsTheSame, the id is always compared here.
		if (id != other.id) return false
		if (message != other.message) return false
		if (meta != other.meta) return false
		if (attachments != other.attachments) return false
		return true
	}

	/**
	 * This getter re-parses on every read; nothing is cached.
	 */
	val attachmentsList: List<Map<String, Any>>? get() {
		val att = attachments ?: return null
		return try {
			// Reads the string as a JSON array of maps. If that throws, it parses a single object
			// wrapped in a list, and gives null if that parse gives null.
			val valueType = JsonCodec.mapper().readerFor(Types.newParameterizedType(MutableList::class.java, JsonMaps.mapType))
			valueType.readValue(att) as List<Map<String, Any>>?
		} catch (_: Throwable) {
			// Fall back to a single attachment object
			MapConverter.parse(att)?.let { listOf(it) }
		}
	}

	val attachmentsMediaItemList: List<MediaItem>? get() {
		// An empty attachment list gives null, not an empty list.
		val list = attachmentsList?.takeIf { it.isNotEmpty() } ?: return null
		return toMediaItems(list)
	}

	val metaJson: Map<String, Any>? get() = meta?.let { MapConverter.parse(it) }

	// Computes the display text of a message, resolving group event messages from their meta.
	// contactProfile may be null; will fallback to fromId where applicable.
	suspend fun getMessageText(
		database: CoreDatabase,
		translator: Translator,
		contactProfile: Profile?
	): String? {
		val metaMap = metaJson
		if (type == MessageType.USER) return message

		// The sender label is the profile's full name, or fromId when there is no profile.
		val from = contactProfile?.fullName ?: fromId
		val rawType = metaMap?.let { JsonMaps.valueAtPath("type", it, true).valueAs(String::class.java, false) }
		val eventType = rawType?.let { GroupEventType.parseEventType(it) }
		// Any other or missing event type falls back to the meta "text" value, or null.
		return when (eventType) {
			GroupEventType.MEMBER_ADDED, GroupEventType.MEMBER_REMOVED -> {
				// A missing or empty uid makes the result null.
				val memberId = metaMap?.let { JsonMaps.valueAtPath("uid", it, true).valueAs(String::class.java, true) } ?: return null
				if (memberId.isEmpty() || from == null) return null
				// When the uid equals fromId, both added and removed events use the left-group
				// text with the sender's name.
				if (memberId == fromId) {
					translator.translateKey(StringKey.MESSAGING_USER_LEFT_GROUP).replaceFirst("%@", from)
				} else {
					val template = if (eventType == GroupEventType.MEMBER_ADDED)
						StringKey.MESSAGING_MEMBER_ADDED_TO_GROUP
					else
						StringKey.MESSAGING_MEMBER_REMOVED_FROM_GROUP
					val key = translator.translateKey(template)
					val profile = database.profileDao().findProfileById(memberId)
					val memberLabel = profile?.fullName ?: memberId
					// Placeholders fill in order, sender first. For example, "%@ added %@" with
					// from "Ann" and memberId "u2" without a profile gives "Ann added u2".
					key.replaceFirst("%@", from).replaceFirst("%@", memberLabel)
				}
			}
			GroupEventType.GROUP_NAME_CHANGED -> {
				if (from == null) return null
				val newGroupName = metaMap?.let { JsonMaps.valueAtPath("name", it, true).valueAs(String::class.java, false) } ?: return null
				val key = translator.translateKey(StringKey.MESSAGING_GROUP_NAME_CHANGED)
				key.replaceFirst("%@", from).replaceFirst("%@", newGroupName)
			}
			GroupEventType.GROUP_IMAGE_CHANGED -> {
				if (from == null) return null
				val key = translator.translateKey(StringKey.MESSAGING_GROUP_IMAGE_CHANGED)
				// replace fills every "%@" with the sender's name.
				key.replace("%@", from)
			}
			else -> metaMap?.let { JsonMaps.valueAtPath("text", it, true).valueAs(String::class.java, false) }
		}
	}

	companion object {
		fun toMediaItems(attachments: List<Map<*, *>>) = MessageMapper.toMediaItems(attachments)

		fun toMessage(messageJson: com.renmetix.androidcore.engine.messenger.json.Message, conversationId: String) =
			MessageMapper.toMessage(messageJson, conversationId)
	}
}
