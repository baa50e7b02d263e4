/*
 * Keeps the local Room database's conversations, messages and member profiles in step with the
 * messenger REST API, and runs a socket.io notifications socket. Server lists go into
 * saveConversations and saveMessages, which match them by id against stored rows, then insert new
 * rows, update changed ones and, when asked, delete missing ones in one transaction. Member uids
 * gathered there feed syncProfiles, which requests only profiles not stored yet and links every
 * uid to its member collection. connectNotifications builds the socket from a fetched token and
 * sets the connecting flag that resumeConnection later reads. Each API call builds a new service
 * from the stored social URL.
 */
package app.sync3

import app.article2.StateManager
import app.database.ChannelChannelRepository
import app.channel.model.CollectionProfiles
import app.config.ServiceFactory
import app.converter.ConversationType
import app.converter.Message as Message2
import app.converter.ProfileCollectionType
import app.converter.ProfileMapper
import kotlinx.coroutines.sync.withLock
import app.gallery.FlexLayoutFactory
import app.json3.JsonCodec
import app.json3.JsonMaps
import app.analytics.AppPreferencesRepository
import app.json.JsonStrings
import androidx.room.withTransaction
import com.renmetix.androidcore.engine.database.CoreDatabase
import com.renmetix.androidcore.engine.database.entity.Conversation
import com.renmetix.androidcore.engine.database.entity.ProfileCollection
import com.renmetix.androidcore.engine.messenger.json.Conversation as ConversationJson
import com.renmetix.androidcore.engine.messenger.json.ConversationMembersBody
import com.renmetix.androidcore.engine.messenger.json.ConversationProfilesRequestBody
import com.renmetix.androidcore.engine.messenger.json.ConversationPropertiesBody
import com.renmetix.androidcore.engine.messenger.json.Message
import com.renmetix.androidcore.engine.messenger.json.NewMessageBody
import android.content.Context
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import io.socket.engineio.client.transports.WebSocket
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.channel.SyncJob

class ConversationRepository(
    appContext: Context,
    val appPreferencesRepository: AppPreferencesRepository,
    platformServices: ServiceFactory,
    val database: CoreDatabase,
    val userRepository: StateManager,
) {

    /**
     * Creates both ConversationApi and NotificationApi from an interface class and a base URL.
     */
    private val serviceProvider = ChannelChannelRepository(platformServices)
    @JvmField
    val contextLazy = lazy {
        FlexLayoutFactory(appContext, Context.MODE_PRIVATE)
    }
    /**
     * Reading this before connectNotifications assigns it throws
     * UninitializedPropertyAccessException, so both socket methods check isInitialized first.
     */
    lateinit var notificationsSocket: Socket

    private val socketOptions by lazy {
        // Only the WebSocket transport is used, with no upgrade step. The one options object is
        // shared by every socket built here, and its query is overwritten on each connect.
        IO.Options().apply {
            transports = arrayOf(WebSocket.NAME)
            multiplex = true
            upgrade = false
        }
    }

    /**
     * Built on first use with this repository. Its listener properties are read through .value and
     * cast to Emitter.Listener when registered.
     */
    val socketListeners: ChatState by lazy {
        ChatState(this)
    }

    /**
     * Set by connectNotifications when it takes the attempt. It stays set after connect() is
     * called and is cleared only on the failure paths, so resumeConnection reads it as "a socket
     * has been set up".
     */
    @JvmField
    val connecting = AtomicBoolean(false)

    val jsonMapper = JsonCodec.getDefault().adapter(JsonMaps.mapType)

    val conversationsRefreshing = Mutex(false)
    /**
     * Serialises refreshAll, so overlapping full refreshes run one after another.
     */
    private val membersRefreshing = Mutex(false)

    suspend fun sendMessage(newMessage: NewMessageBody, conversationId: String?, clientMessageId: UUID?) {
        // An unknown or null conversation id, or a null API response, ends the call with nothing
        // stored, and any pending copy is left in place.
        val conversation = database.conversationDao().getById(conversationId) ?: return

        val response = getConversationApi().sendMessage(conversation.id, newMessage) ?: return

        // The locally stored pending copy is replaced by the server's message.
        if (clientMessageId != null) {
            database.messageDao().deleteById(clientMessageId.toString())
        }

        val message = Message2.toMessage(response.message, conversation.id)

        database.messageDao().insert(listOf(message))

        // The conversation's latestMessageDate is always replaced by the saved message's cdate,
        // even when the stored date is later.
        database.conversationDao().update(conversation.copy(latestMessageDate = message.cdate))
    }

    /**
     * Returns null when the name is null or blank, when members is empty, or when the API returns
     * nothing. In each of these cases nothing is written locally.
     */
    suspend fun createGroupConversation(members: ArrayList<String>, params: LinkedHashMap<String, String?>): Conversation? {
        val name = params["name"]

        if (name.isNullOrBlank()) {
            return null
        }

        if (members.isEmpty()) {
            return null
        }

        val createdConversation = getConversationApi().createConversation(
            ConversationPropertiesBody(
                name = params["name"],
                type = "group",
                image = params["image"],
                members = members
            )
        ) ?: return null

        val new = ProfileCollection(type = ProfileCollectionType.CONVERSATION_MEMBERS)
        // The insert returns the new row id, which is copied into the collection so the member
        // links below point at it.
        val saved = new.copy(id = database.profileCollectionDao().insert(new))

        database.collectionProfileDao().insert(
            members.map {
                CollectionProfiles(it, saved.id)
            }
        )

        // Passing saved.id makes saveConversations reuse this collection instead of creating one.
        // Both false flags keep other stored conversations and skip the profile request.
        saveConversations(listOf(createdConversation.conversation), false, saved.id, false)

        // Reads the row back so the caller gets the stored entity with its collection id, or null
        // if it was not saved.
        return database.conversationDao().getById(createdConversation.conversation.id)
    }

    suspend fun createPersonalConversation(conversation: Conversation): Conversation? {
        // The member list comes from the local conversation's collection, and the server's new
        // conversation is stored under that same collection id.
        val body = ConversationPropertiesBody(
            type = "personal",
            members = database.profileDao().getProfileUidsInCollection(conversation.profileCollectionId)
        )

        val createdConversation = getConversationApi().createConversation(body) ?: return null

        saveConversations(listOf(createdConversation.conversation), false, conversation.profileCollectionId, false)

        return database.conversationDao().getById(createdConversation.conversation.id)
    }

    /** getConversationApi() under the property name that the sync jobs and the members screen read. */
    @get:JvmName("conversationApi")
    val conversationApi: ConversationApi get() = getConversationApi()

    fun getConversationApi(): ConversationApi {
        // Throws if the messenger API URL is not configured. A new service is created on every
        // call.
        // The messenger runs on the platform's social server, its socket on the socket server
        // (the configuration that LoginTokenExchange stores).
        val baseUrl = appPreferencesRepository.getPreferencesOrDefault().magazineConfiguration.socialUrl!!
        return serviceProvider.createService(ConversationApi::class.java, baseUrl)
    }

    /**
     * Messages are merged with removeDeleted false, so stored messages outside the returned page
     * are kept. A null or empty result writes nothing.
     */
    suspend fun fetchMessages(conversation: Conversation, lastMessageId: Long?, limit: Int) {
        getConversationApi().getMessages(conversation.id, null, lastMessageId, limit)
            ?.messages
            ?.let { messages ->
                if (messages.isNotEmpty()) {
                    saveMessages(conversation, messages, false)
                }
            }
    }

    /**
     * The token is fetched from the social URL's notification service, while the socket itself
     * connects to socketUrl.
     */
    suspend fun connectNotifications() {
        // Returns without connecting when no socket URL is configured. The compareAndSet lets only
        // one caller past while the flag is set. The flag is cleared again when no socket is built.
        if (appPreferencesRepository.getPreferencesOrDefault().magazineConfiguration.socketUrl == null ||
            !connecting.compareAndSet(false, true)
        ) {
            return
        }
        try {
            // Close the old socket if there was one.
            if (::notificationsSocket.isInitialized) {
                notificationsSocket.disconnect()
            }

            val tokenApiUrl = appPreferencesRepository.getPreferencesOrDefault().magazineConfiguration.socialUrl!!
            val notificationApi = serviceProvider.createService(NotificationApi::class.java, tokenApiUrl)
            val response = notificationApi.getConnectionNotifications()
            if (response != null) {
                // A response without a string token clears the flag so a later call can try again.
                val token: String? = JsonMaps.lookup("token", response, true).valueAs(String::class.java, true)
                if (token != null) {
                    // Initialize a new Socket.
                    val uri = appPreferencesRepository.getPreferencesOrDefault().magazineConfiguration.socketUrl
                    // The query is replaced rather than appended, so a rebuilt socket carries only
                    // the newest token.
                    socketOptions.query = "token=$token"

                    // IO.socket only builds the socket. Nothing connects until connect() below.
                    notificationsSocket = IO.socket(uri, socketOptions)

                    // Listen on the "connect" event.
                    notificationsSocket.on("connect", socketListeners.conversations.value as Emitter.Listener)
                    notificationsSocket.on("connect_error", socketListeners.profiles.value as Emitter.Listener)
                    notificationsSocket.on("disconnect", socketListeners.messageStore.value as Emitter.Listener)
                    // The event when a new message is received.
                    notificationsSocket.on("new-chat-message", socketListeners.contacts.value as Emitter.Listener)
                    // Finally attempt to Connect.
                    notificationsSocket.connect()
                } else {
                    connecting.set(false)
                }
            } else {
                connecting.set(false)
            }
        } catch (e: Throwable) {
            connecting.set(false)
        }
    }

    /**
     * Registers the notifications socket's listeners again once a connection has been made
     * (ContentFragment.onResume), and connects it again when it dropped meanwhile.
     */
    fun resumeConnection() {
        if (!connecting.get() || !::notificationsSocket.isInitialized) return
        // Calling off() with no arguments removes every listener, so registering again does not
        // stack duplicate handlers.
        notificationsSocket.off()
        notificationsSocket.on("connect", socketListeners.conversations.value as Emitter.Listener)
        notificationsSocket.on("connect_error", socketListeners.profiles.value as Emitter.Listener)
        notificationsSocket.on("disconnect", socketListeners.messageStore.value as Emitter.Listener)
        notificationsSocket.on("new-chat-message", socketListeners.contacts.value as Emitter.Listener)
        if (!notificationsSocket.connected()) notificationsSocket.connect()
    }

    /** Fetches the conversations (SyncJob.runOnIo) once the notifications socket has connected (MessageListener kind 0). */
    fun fetchConversations() {
        // A new scope that no lifecycle owns is made on each call. The job runs on the IO
        // dispatcher while this method returns at once.
        CoroutineScope(Dispatchers.IO).launch { SyncJob().runOnIo(this@ConversationRepository) }
    }

    /** The messenger's first start: the notifications socket connects, and its connect fetches the conversations. */
    suspend fun initialize() = connectNotifications()

    /** An open conversation's live updates: the notifications socket, connected again when it dropped. */
    fun startUpdates() = resumeConnection()

    /** The messenger that sends a conversation's messages: this repository, as the conversation's engine gives it. */
    fun messenger() = this

    suspend fun refreshConversation(conversation: Conversation, limit: Int) {
        // A null cursor asks for the newest page. A null response leaves everything unchanged.
        val response = getConversationApi().getMessages(conversation.id, null, null, limit) ?: return
        // An empty page returns early. A full page may not hold the whole conversation, so stored
        // messages outside it are kept; a shorter page is the whole conversation.
        if (response.messages.isEmpty()) {
            return
        }
        saveMessages(conversation, response.messages, response.messages.size < limit)

        // The date is recomputed from the stored messages after the merge and is written only when
        // it differs. It becomes null if no messages remain.
        val latestMessageDate = database.messageDao().getLatest(conversation.id)?.cdate
        if (latestMessageDate != conversation.latestMessageDate) {
            database.conversationDao().update(
                conversation.copy(latestMessageDate = latestMessageDate)
            )
        }

        // Only this conversation's collection is passed, so its member links are written again and
        // any members not stored yet are fetched.
        syncProfiles(
            mapOf(conversation.profileCollectionId to database.profileDao().getProfileUidsInCollection(conversation.profileCollectionId))
        )
    }

    suspend fun syncProfiles(profilesGroup: Map<Long, List<String>>) {
        // The oldest lastUpdated over all member collections goes into the request. The request is
        // sent even when no profile is missing.
        val lastUpdated = database.profileCollectionDao().getOldestLastUpdated(ProfileCollectionType.CONVERSATION_MEMBERS)

        val profilesRequested = profilesGroup.flatMap { it.value }

        // Only profiles that are not stored yet are requested.
        val missingProfileIds = profilesRequested
            .filterNot { serverId -> database.profileDao().existsProfile(serverId) }
            .distinct()

        val body = ConversationProfilesRequestBody(lastUpdated, missingProfileIds)

        try {
            getConversationApi().getProfiles(body)?.profiles?.let { profiles ->
                database.withTransaction {
                    // Every returned profile gets the same kind of stamp, the current time in
                    // milliseconds at mapping.
                    database.profileDao().insertAll(profiles.map { ProfileMapper.toProfile(it, System.currentTimeMillis()) })
                    // Each collection is linked to all of its uids, including profiles that were
                    // already stored.
                    profilesGroup.forEach { (conversationCollectionId, serverIds) ->
                        database.collectionProfileDao().insert(
                            serverIds.map { serverId ->
                                CollectionProfiles(serverId, conversationCollectionId)
                            }
                        )
                    }
                }
            }
        } catch (e: Throwable) {
            // Failures while syncing profiles are ignored.
        }
    }

    suspend fun refreshAll() {
        membersRefreshing.withLock {
            // removeDeleted true deletes stored conversations that are absent from the server
            // list. A null response deletes nothing.
            getConversationApi().getConversations(null)?.let { response ->
                saveConversations(response.conversations, true, null, true)
            }
        }
    }

    suspend fun removeMembers(members: List<String>, conversation: Conversation) {
        val body = ConversationMembersBody("remove", members)
        // The "remove" action goes through the same addMembers endpoint. The response is ignored
        // and no local row changes.
        getConversationApi().addMembers(conversation.id, body)
    }

    /** Adds the profiles to a group conversation through the same members endpoint ("add", a guess by symmetry). */
    suspend fun addMembers(members: List<String>, conversation: Conversation) {
        val body = ConversationMembersBody("add", members)
        // The response is ignored, and members reach the local store only on a later refresh.
        getConversationApi().addMembers(conversation.id, body)
    }

    suspend fun saveMessages(conversation: Conversation, messages: List<Message>, removeDeleted: Boolean) {

        // Messages are matched to stored ones by id. Example: stored {1, 2} and incoming {2, 3}
        // give new [3] and remaining [2].
        val existing = database.messageDao().getByConversation(conversation.id)

        val new = mutableListOf<Message>()
        val remaining = mutableListOf<Message>()
        messages.forEach { message ->
            if (existing.any { it.id == message.id }) {
                remaining.add(message)
            } else {
                new.add(message)
            }
        }

        val newMessages = new.map {
            Message2.toMessage(it, conversation.id)
        }

        // Known messages are only written again when their contents changed.
        val changedMessages = remaining.map {
            Message2.toMessage(it, conversation.id)
        }.filterNot { message ->
            existing.any { existingMessage ->
                existingMessage.areContentsTheSame(message)
            }
        }

        database.withTransaction {
            database.messageDao().insert(newMessages)
            database.messageDao().update(changedMessages)
            // Only a caller that knows the list is complete sets this. Stored messages whose ids
            // are not in the list are then deleted.
            if (removeDeleted) {
                database.messageDao().delete(
                    existing.filter { local -> messages.none { it.id == local.id } }
                )
            }
        }
    }

    suspend fun saveConversations(
        conversations: List<ConversationJson>,
        removeDeleted: Boolean,
        conversationCollection: Long?,
        updateProfiles: Boolean,
    ) {
        // The latest message of each conversation is stored alongside it, keyed by the
        // conversation id.
        val latestMessages = mutableListOf<Message2>()
        val members = mutableMapOf<Long, List<String>>()

        val existing = database.conversationDao().getAll()

        // The user profile is loaded when it is not cached yet. It is used only for the archived
        // flag.
        val userProfile = userRepository.lazyInstance.value ?: userRepository.loadUserProfile()

        val updated = conversations.map { response ->
            response.latestMessage?.let {
                latestMessages.add(Message2.toMessage(it, response.id))
            }

            val local = existing.firstOrNull { it.id == response.id }

            // Precedence: the caller's collection, then the stored conversation's, else a new
            // collection inserted now, outside the later transaction.
            val collectionId = conversationCollection
                ?: local?.profileCollectionId
                ?: database.profileCollectionDao().insert(
                    ProfileCollection(type = ProfileCollectionType.CONVERSATION_MEMBERS)
                )

            // Members without a string uid are skipped. Entries are keyed by collection id, so a
            // later conversation with the same collection replaces an earlier entry.
            members[collectionId] = response.members.mapNotNull { member ->
                JsonMaps.lookup("uid", member, true).valueAs(String::class.java, false)
            }

            // Keep the local date when it is newer than the server's latest message.
            val localDate = local?.latestMessageDate
            val latestMessage = response.latestMessage
            // Example: a local date of 1000 with a server cdate of 900 keeps 1000, and a server
            // cdate of 1200 gives 1200. With no server message the local date is kept. With no
            // local date the server's date is used, or null.
            val latestMessageDate =
                if (localDate != null && (latestMessage == null || localDate > latestMessage.cdate)) {
                    localDate
                } else {
                    latestMessage?.cdate
                }

            val isArchived = userProfile?.isConversationMarkedAsArchived(response.id)

            // Missing fields fall back as follows: type to GROUP, mdate to cdate, unreadCount to
            // 0, auto to false, canPost to true, archived to false.
            Conversation(
                response.id,
                ConversationType.fromValue(response.type) ?: ConversationType.GROUP,
                response.cdate,
                response.mdate ?: response.cdate,
                latestMessageDate,
                response.lastSeenMsgDate,
                response.unreadCount ?: 0,
                response.properties?.let { JsonStrings.fromMap(it) },
                JsonStrings.fromList(response.members),
                collectionId,
                response.auto ?: false,
                response.canPost ?: true,
                isArchivedByUser = isArchived ?: false,
            )
        }

        // First: conversations not stored yet, second: already stored ones.
        val partitioned = updated.partition { conversation ->
            existing.none { it.id == conversation.id }
        }

        // New rows, updates, latest messages and deletions commit or fail together.
        database.withTransaction {
            database.conversationDao().insert(partitioned.first)
            database.conversationDao().update(partitioned.second)
            database.messageDao().insert(latestMessages)
            if (removeDeleted) {
                database.conversationDao().delete(
                    existing.filter { local -> conversations.none { it.id == local.id } }
                )
            }
        }

        // Profiles are synced after the transaction has committed, so a failed profile request
        // leaves the saved conversations in place.
        if (updateProfiles) {
            syncProfiles(members)
        }
    }

}
