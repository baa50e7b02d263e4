package app.search2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.json3.JsonCodec
import app.json3.JsonMaps
import app.json3.valueAtPath
import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable
import com.renmetix.androidcore.engine.database.entity.Conversation
import com.renmetix.androidcore.engine.database.entity.Profile

/**
 * Context of one messenger conversation. The values that its screens follow (the stored
 * conversation, its properties, members, picture, title and availability) are built on first read
 * by [LazyValueProvider] and [ConversationActions].
 */
open class ConversationDetail(
    @JvmField var conversation: Conversation,
    parent: ChildContext
) : ChildContext(parent) {
    /** The conversation as handed in; the stored one is followed from it. */
    @JvmField val conversationSource: LiveData<Conversation> = MutableLiveData(conversation)
    @JvmField val conversationData: Lazy<Any?> = lazy(LazyValueProvider(this, 0))
    /** The picture of the conversation. */
    @JvmField val primaryValue: Lazy<Any?> = lazy(LazyValueProvider(this, 1))
    /** The title of the conversation. */
    @JvmField val secondaryValue: Lazy<Any?> = lazy(LazyValueProvider(this, 2))
    @JvmField val members: Lazy<Any?> = lazy(LazyValueProvider(this, 3))
    @JvmField val propertiesData: Lazy<Any?> = lazy(LazyValueProvider(this, 4))
    /** Whether the other members are available. */
    @JvmField val tertiaryValue: Lazy<Any?> = lazy(LazyValueProvider(this, 5))
    @JvmField val unavailableMembers: Lazy<Any?> = lazy(LazyValueProvider(this, 6))
    /** The title and the picture, under the names that the conversation list's rows read them by. */
    @JvmField val userNamesState = secondaryValue
    @JvmField val userAvatarsState = primaryValue
    /** Reads the conversation's properties JSON. */
    @JvmField val propertiesAdapter: Lazy<Any?> = lazy { JsonCodec.get().adapter(JsonMaps.MAP_TYPE) }

    /** Set once the edit-group screens' view model is made for this conversation (LoginViewModelArgs kind 1). */
    @JvmField var configured = false

    /** Whether the group's name, image and members may be edited: not for a group that the system keeps (auto). */
    @JvmField val canEdit: Boolean = !conversation.auto

    /** A group where the user may not post is a broadcast, which its row marks with the announcement icon. */
    @JvmField val category: app.converter.ChannelCategory? =
        if (conversation.canPost) null else app.converter.ChannelCategory.BROADCAST
    val conversationId: String get() = conversation.id
    val isArchived: Boolean get() = conversation.isArchivedByUser
    val translator get() = settingsManager
    fun translator() = settingsManager
    fun dialogs() = scheduler
    /** The app's features (the messenger's configuration among them), from the current configuration. */
    fun features() = app.features.Features(appConfig)
    /** The messenger's engine: its socket client, which keeps the conversations' live updates coming. */
    fun engine() = router.messageCenter
    /** The app-wide messenger state: which conversation is open on the screen. */
    fun conversationState() = ConversationDetail

    companion object {
        /** The id of the conversation open on the screen; the conversation screen clears it when stopped. */
        @JvmField val openConversation = kotlinx.coroutines.flow.MutableStateFlow<String?>(null)
    }

    /** The upload works of the messages sent (MessageSender tags each "POST_MESSAGE"), followed as they change. */
    @JvmField val uploadStatusSource: Lazy<Any?> = lazy {
        androidx.work.WorkManager.getInstance(rootContext.root.component.context).getWorkInfosByTagLiveData("POST_MESSAGE")
    }
    /**
     * Readies this context for opening a route from its screen: the parent's hide-the-tab-bar flag
     * ([initialized]) carries over, as a conversation row copies it before opening its conversation.
     */
    fun prepareNavigation() {
        initialized = parent?.initialized ?: false
    }

    /** The stored conversation, followed while it changes. */
    fun observeConversation(): LiveData<*> = conversationData.value as LiveData<*>

    /** The members' profiles: the profiles of the conversation's collection, followed as they change. */
    fun observeMembers(): LiveData<*> = profiles

    /** One followed list of the members' profiles, which the bar's states observe and its profile button reads. */
    @Suppress("UNCHECKED_CAST")
    val profiles: LiveData<List<Profile>> by lazy {
        database.profileDao().observeCollectionProfiles(conversation.profileCollectionId) as LiveData<List<Profile>>
    }

    /** The signed-in user, whom the member lists leave out. */
    fun getCurrentUser() = userProfile

    /** The store of the signed-in user's profile. */
    fun getAccountManager() = channelStore

    /** [observeConversation] under the name that the conversation rows read it by. */
    fun getPropertiesFlow(): LiveData<*> = observeConversation()

    /**
     * Archives the conversation, or takes it out of the archive: in the user's profile, which each
     * sync of the conversations reads it from, and in the stored row.
     */
    suspend fun updateArchivedState() {
        conversation = conversation.copy(isArchivedByUser = !conversation.isArchivedByUser)
        userProfile?.toggleConversationArchivedState(analytics, conversation.id, conversation.isArchivedByUser)
        database.conversationDao().update(conversation)
    }

    /** Fetches the conversation again, with its latest 40 messages. */
    suspend fun refreshConversation() = router.conversationRepository.refreshConversation(conversation, 40)

    /** The title as last followed; before it is followed, a group's name from the conversation's properties. */
    override val tag: String? get() = (secondaryValue.value as? LiveData<*>)?.value as String?
        ?: (ConversationActions(this, 5).invoke(conversation) as Map<*, *>?)?.let { valueAtPath("name", it, true).getAs(String::class.java, false) }

    /** The picture's url as last followed, like [getTag] for the title. */
    fun getImageUrl(): String? = (primaryValue.value as? LiveData<*>)?.value as String?

    /** The conversation and its parents, as the conversation screen's destination receives them. */
    override val parcelable: ContextParcelable
        get() = ContextParcelable(ContextType.CONVERSATION, conversation, parent?.parcelable)

    fun toParcelable() = parcelable

    override fun isSameContext(that: ChildContext): Boolean =
        that is ConversationDetail && that.conversation.id == conversation.id
}
