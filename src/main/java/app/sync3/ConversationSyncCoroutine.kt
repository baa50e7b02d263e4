package app.sync3

import app.converter.GroupEventType
import app.converter.MessageType
import app.json3.JsonMaps
import app.shared.util.MapConverter
import com.renmetix.androidcore.engine.messenger.json.Message

/**
 * Applies an incoming message to its stored conversation. It registers the sender and any
 * profiles named by system events, updates the conversation and saves the message.
 */
suspend fun ConversationRepository.syncConversation(message: Message) {
    try {
        val convId = message.conversation ?: return

        val exists = database
            .conversationDao()
            .existsById(convId)

        // An unknown conversation is not created from the message; the whole list is reloaded and
        // this message is not saved here.
        if (!exists) {
            refreshAll()

            return
        }

        val conversationRaw = database.conversationDao().getById(convId)

        if (conversationRaw == null) {
            return
        }

        // Membership changes read the collection id from conversationRaw, while edits go to this
        // copy.
        var conversation = conversationRaw.copy()

        val from = message.from ?: return

        val profileIds = mutableListOf<String>()

        // An unknown sender is only queued for fetching below; a known sender missing from this
        // conversation's collection is added directly.
        if (!database.profileDao().existsProfile(from)) {
            profileIds.add(from)
        } else if (!database.profileDao().isProfileInCollection(conversationRaw.profileCollectionId, from)) {
            database.profileCollectionDao().addProfileToCollection(from, conversationRaw.profileCollectionId)
        }

        // System messages carry group events in their meta JSON
        if (MessageType.findActionByCode(message.type) == MessageType.SYSTEM) {
            val meta = message.meta
            if (meta != null) {
                val map = MapConverter.parseMap(meta)
                if (map != null) {
                    // Without a string "type" the system message is saved with no group event
                    // applied.
                    val type = JsonMaps.valueAtPath("type", map, true).getAs(String::class.java, false)

                    if (type != null) {
                        val gType = GroupEventType.parseEventType(type)

                        when (gType) {
                            GroupEventType.MEMBER_ADDED -> {
                                val uid = JsonMaps.valueAtPath("uid", map, true).getAs(String::class.java, false)

                                if (uid != null) {
                                    if (!database.profileDao().existsProfile(uid)) {
                                        profileIds.add(uid)
                                    } else if (!database.profileDao().isProfileInCollection(
                                            conversationRaw.profileCollectionId,
                                            uid
                                        )
                                    ) {
                                        database.profileCollectionDao().addProfileToCollection(uid, conversationRaw.profileCollectionId)
                                    }
                                }
                            }
                            GroupEventType.MEMBER_REMOVED -> {
                                val uid = JsonMaps.valueAtPath("uid", map, true).getAs(String::class.java, false)

                                // Removal is skipped when the profile is not in the collection.
                                if (uid != null && database.profileDao().isProfileInCollection(conversationRaw.profileCollectionId, uid)) {
                                    database.profileCollectionDao().removeProfileFromCollection(uid, conversationRaw.profileCollectionId)
                                }
                            }
                            GroupEventType.GROUP_NAME_CHANGED -> {
                                val name = JsonMaps.valueAtPath("name", map, true).getAs(String::class.java, false)

                                if (name != null) {
                                    val properties = conversation
                                        .properties

                                    // The new name is applied only when the stored properties
                                    // exist and parse as a map; otherwise it is dropped.
                                    if (properties != null) {
                                        val map = MapConverter.parseMap(properties)

                                        if (map != null) {
                                            val map = map.toMutableMap()

                                            map["name"] = name

                                            val json = MapConverter.toJson(map)

                                            if (json != null) {
                                                // Only name and avatar events set mdate, using the
                                                // message date.
                                                conversation = conversation.copy(
                                                    mdate = message.cdate,
                                                    properties = json
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                            GroupEventType.GROUP_IMAGE_CHANGED -> {
                                val image = JsonMaps.valueAtPath("image", map, true).getAs(String::class.java, false)

                                if (image != null) {
                                    val properties = conversation.properties

                                    if (properties != null) {
                                        val map = MapConverter.parseMap(properties)

                                        if (map != null) {
                                            val map = map.toMutableMap()

                                            map["image"] = image

                                            val json = MapConverter.toJson(map)

                                            if (json != null) {
                                                conversation = conversation.copy(
                                                    mdate = message.cdate,
                                                    properties = json
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
        }

        // Profiles are fetched only when some id is unknown; the current collection members are
        // sent along with the new ids, e.g. [a, b] plus [c].
        if (profileIds.isNotEmpty()) {
            val allProfileIds = database.profileDao().getProfileUidsInCollection(conversationRaw.profileCollectionId) +
                profileIds

            syncProfiles(
                mapOf(conversationRaw.profileCollectionId to allProfileIds)
            )
        }

        // A negative stored count is treated as zero, so -3 becomes 0 and the result is 1;
        // otherwise 4 becomes 5.
        val messagesCount = conversationRaw.numberOfNewMessages.coerceAtLeast(0)

        // This copy builds on any name or avatar change above, so both edits are written in one
        // update.
        conversation = conversation
            .copy(
                latestMessageDate = message.cdate,
                numberOfNewMessages = (messagesCount + 1)
            )

        database
            .conversationDao()
            .update(conversation)

        // Only this message is saved, so the save is told not to remove the conversation's other
        // stored messages.
        saveMessages(
            conversationRaw,
            listOf(message),
            removeDeleted = false
        )
    } catch (e: Throwable) {
        // ignore exceptions
    }
}
