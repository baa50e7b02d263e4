package app.conversation

import android.app.NotificationManager
import android.content.SharedPreferences
import android.net.Uri
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.Config
import app.alerts.AlertParams
import app.analytics.PageInfo
import app.attachments.DeleteUriContinuation
import app.main.AppComponent
import app.main.Permissions
import app.conversation3.ConversationScreen
import app.features.MessagingFeature
import app.media3.MediaHelpers as MediaIds
import app.shared.util.MapConverter as JsonStrings
import app.json3.JsonCodec
import app.json3.JsonMaps
import app.json3.valueAtPath
import livedata.update
import app.article.media.FileMediaItem as LocalMediaItem
import app.media4.BaseAnalyticsViewModel
import app.media4.MediaUtilsKt as MediaUtils
import app.media4.TrackedLiveData
import app.imageparser.ImageItemParser as MediaItemFactory
import app.sync3.ConversationRepository
import app.message.compose.MessageRow
import app.message.compose.MessagePagingSource
import app.observers.FunctionObserver
import app.wizard.TopBarPage as ScreenStates
import app.search2.ConversationDetail
import notifications.NotificationsManager
import app.version2.DialogHelper
import com.renmetix.androidcore.engine.media.mediaItems.MediaItem
import com.renmetix.androidcore.engine.media.mediaItems.MediaItemType
import i18n.StringKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.network.g0_2

/**
 * Holds the state of one conversation screen: draft text, pending attachment, send availability
 * and activity-detection flags.
 */
class ConversationViewModel(
    @JvmField val session: ConversationDetail,
    conversationParams: Map<*, *>?,
    val savedStateHandle: SavedStateHandle
) : BaseAnalyticsViewModel(session) {
    @JvmField var messageRow: MessageRow? = null
    var cachedCount: Int? = null
    @JvmField val styleConfig = ConversationScreen(
        session,
        if (conversationParams != null) {
            valueAtPath("style", conversationParams, true).valueAs(Map::class.java, true) as Map<*, *>?
        } else {
            null
        }
    )

    val inMasterDetailView: Boolean =
        conversationParams?.let { valueAtPath("inMasterDetailView", it, true).asBoolean() } ?: false
    val isLoadingLive = MutableLiveData(false)
    /**
     * With the UTC formatter the XXX offset prints as "Z".
     */
    val dateFormatPattern = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
    val draftTextLive = MutableLiveData(TextFieldValue(""))
    @JvmField val draftText = draftTextLive
    val pendingAttachmentLive = MutableLiveData<MediaItem?>(null)
    val pendingAttachment = pendingAttachmentLive
    /** The pending attachment under the name that the fragment saves it by. */
    val selectedMediaState = pendingAttachmentLive
    /** The saved state that the draft text and attachment are restored from. */
    val savedState get() = savedStateHandle
    /** Whether the conversation screen is in the foreground; the fragment clears it when stopped. */
    var isInForeground = false
    /** The last message row that was visible when the screen stopped, to scroll back to. */
    var lastVisiblePosition = 0
    /** Whether start() has done its one-time setup. */
    var initialized = false
    /** The page state that start() publishes the screen's bar configuration to. */
    val screenState get() = pageState
    /**
     * Whether the user is in a vehicle, as activity detection last reported it: the base's flag
     * (getPageStateValue), which shows the screen's blocked content while it holds.
     */
    @Suppress("UNCHECKED_CAST")
    fun isInVehicle(): MutableLiveData<Boolean> = pageStateValue as MutableLiveData<Boolean>
    val notificationHelper = lazy(ChatLazyInitializer(this, 1))
    val canPost = session.conversation.canPost
    /** The conversation's context and the conversation, under the names the screen's handlers read. */
    val context get() = session
    val conversation get() = session.conversation
    /**
     * Recomputed whenever the pending attachment or the draft text changes.
     */
    val canSendMessage: MediatorLiveData<Boolean> = MediatorLiveData(false).also { mediator ->
        mediator.addSource(pendingAttachment, FunctionObserver(CanSendUpdater(mediator, this, 0), 9))
        mediator.addSource(draftText, FunctionObserver(CanSendUpdater(mediator, this, 1), 9))
    }
    val pendingAttachmentState = g0_2.l(pendingAttachment, AttachmentStateMapper.INSTANCE)
    val actionEvent = TrackedLiveData()
    val scrollEvent = TrackedLiveData()
    /** Each value set moves focus to the message input; the screen observes it. */
    @JvmField val focusRequests = TrackedLiveData()
    /** Each value set clears the screen's focus, closing the keyboard. */
    @JvmField val clearFocusRequests = TrackedLiveData()
    val editedMessageLive = MutableLiveData<Any?>(null)
    val activityStateLive = MutableLiveData<Any?>(null)
    @JvmField val activityState = activityStateLive
    /** The message replied to and its sender (activityState, which sending reads and clears). */
    @Suppress("UNCHECKED_CAST")
    val replyTarget get() = activityState as LiveData<Pair<app.converter.Message, com.renmetix.androidcore.engine.database.entity.Profile>?>
    /** The id of the message row that the user tapped; the rows compare it with their own id. */
    @JvmField val selectedMessage = app.network.MutableObservableValue<String?>(null)
    /** Whether the footer shows the attachment options; the add-attachment button toggles it. */
    var showAttachmentOptions by androidx.compose.runtime.mutableStateOf(false)

    @JvmField val paginationConfig = Config(pageSize = 40, prefetchDistance = 15, enablePlaceholders = false, initialLoadSizeHint = 40)
    val unreadState = g0_2.p(session.observeConversation(), ConversationCallback(this, 3))
    val conversationRepository = lazy(ChatLazyInitializer(this, 0))
    /** Whether the first page of messages is loading (the paging source's loadingState), as the screen's binding reads it. */
    @JvmField val isLoading = androidx.lifecycle.MediatorLiveData<Boolean>().also { loading ->
        val source = (conversationRepository.value as MessagePagingSource).loadingState
        loading.addSource(source) { loading.value = it as Boolean? }
    }
    val conversationInfo = g0_2.p(session.observeConversation(), ConversationCallback(this, 2))
    /**
     * The conversation's newest message, live (the message DAO's single-message read, again on
     * each change of its tables); the screen follows it to mark a new message seen and scroll to it.
     * It follows the conversation, as a draft's first message swaps in the served one (sendMessage).
     */
    @JvmField val events = androidx.lifecycle.MediatorLiveData<Any?>().also { newest ->
        val messages = session.database.messageDao()
        val source = session.conversationSource.switchMap { conversation ->
            val query = app.transaction.SqlQuery.acquire("SELECT * FROM message WHERE conversationId=? ORDER BY cdate DESC LIMIT 1", 1)
            query.bindString(1, conversation.id)
            messages.database.invalidationTracker.createLiveData(
                arrayOf("Profile", "message"), true, app.article2.MessageQuery(messages, query, 3))
        }
        newest.addSource(source) { newest.value = it }
    }

    /**
     * The conversation's messages, newest first, as the screen's paged rows (ChatMessageMapper:
     * kind 0 starts each page's grouping afresh, kind 1 makes each message a MessageRow); older
     * pages come from the server through the paging source. They follow the conversation, as [events] does.
     */
    @JvmField val cells = androidx.lifecycle.MediatorLiveData<androidx.paging.PagedList<*>>().also { cells ->
        val messages = session.database.messageDao()
        cells.addSource(session.conversationSource.switchMap { conversation ->
            val query = app.transaction.SqlQuery.acquire("SELECT * FROM message WHERE conversationId=? ORDER BY cdate DESC", 1)
            query.bindString(1, conversation.id)
            val rows = access.DaoHost(access.DaoHost(messages, 2, query), 0, ChatMessageMapper(this, 0)).execute(ChatMessageMapper(this, 1))
            binding.ArgumentBinder.createPagingFlow(rows, paginationConfig, conversationRepository.value as MessagePagingSource, 0)
        }) { cells.value = it }
    }
    /** Whether the message list keeps scrolling to its newest row on each layout (ReversePagedRowsView). */
    @JvmField val keepScrollingToTop = androidx.lifecycle.MediatorLiveData<Boolean>()

    /** Loads the newest page of messages from the server again, as the screen does when it is set up. */
    fun refresh() {
        if (session.conversation.id != "draft_conversation") {
            (conversationRepository.value as MessagePagingSource).onZeroItemsLoaded()
        }
    }

    val type = PageInfo.CONVERSATION
    override fun getPageInfo(): PageInfo = type
    val isInputEnabledLive = MutableLiveData(true)
    val isInputEnabled = isInputEnabledLive
    val preferenceListener = lazy(ChatLazyInitializer(this, 2))
    val uploadStatus = MediatorLiveData<Any?>()
    val isSendEnabled = MutableLiveData(false)
    val permissionHelper = lazy(ChatLazyInitializer(this, 3))
    /**
     * Starts as the inverse of canPost.
     */
    val isPostNotAllowedLive = MutableLiveData(!canPost)

    val isPostNotAllowed = isPostNotAllowedLive
    val postNotAllowedMessage = session.translator.translateKey(StringKey.MESSAGING_POST_MESSAGE_NOT_ALLOWED_MESSAGE)
    /** The footer's hint banner: the notice that this user may not post here, until dismissed. */
    val showHintBanner get() = isPostNotAllowed
    val hintBannerText get() = postNotAllowedMessage
    fun dismissHintBanner() = isPostNotAllowedLive.update(false)
    /** A tap on the hint banner dismisses it, as its dismiss button does. */
    fun onHintBannerClick(view: android.view.View) = dismissHintBanner()

    /** The footer's status banner: shown while another member is away, until dismissed. */
    val showStatusBanner = MediatorLiveData<Boolean>().also { banner ->
        banner.addSource(session.tertiaryValue.value as LiveData<*>) { available -> banner.value = available == false }
    }
    /** The away members' names, each with the away label. */
    @Suppress("UNCHECKED_CAST")
    val statusBannerText: LiveData<String?> = (session.unavailableMembers.value as LiveData<List<com.renmetix.androidcore.engine.database.entity.Profile>>).map { members ->
        val away = session.translator.translateKey(StringKey.USER_PROFILE_FIELD_AVAILABILITY_STATUS_AWAY)
        members.mapNotNull { it.fullName }.takeIf { it.isNotEmpty() }?.joinToString { "$it: $away" }
    }
    fun dismissStatusBanner() = showStatusBanner.update(false)

    /** A message row's reply action: the footer previews the message and sending quotes it. */
    fun replyToMessage(message: app.converter.Message, profile: com.renmetix.androidcore.engine.database.entity.Profile?) =
        activityStateLive.update(message to profile)

    fun discardReply() = activityStateLive.update(null)

    fun onAddAttachmentButtonClick() {
        showAttachmentOptions = !showAttachmentOptions
    }

    /** Whether an attachment is pending, under the name the composer follows it by. */
    val hasAttachment get() = pendingAttachmentState

    /** Each edit of the message field becomes the draft, which the field shows. */
    fun onMessageTextFieldValueChange(value: TextFieldValue) = draftTextLive.update(value)

    /**
     * Sends the draft with the pending reply and attachment (sendMessage, which resets those) and
     * empties the field at once, so the same text is not sent twice.
     */
    fun onSendButtonClicked() {
        val text = draftTextLive.value?.text.orEmpty()
        draftTextLive.update(TextFieldValue(""))
        viewModelScope.launch(Dispatchers.IO) { sendMessage(text) }
    }

    init {
        // Draft text and attachment are restored from the saved state so they survive process
        // recreation.
        val savedMessage = savedStateHandle.get<String>("messageText")
        if (savedMessage != null) {
            draftText.update(TextFieldValue(savedMessage))
        }
        // The draft conversation does not load the repository.
        if (session.conversation.id != "draft_conversation") {
            (conversationRepository.value as MessagePagingSource).onZeroItemsLoaded()
        }

        // An attachment that fails to parse is set to null.
        val savedAttachmentStr = savedStateHandle.get<String>("attachmentMediaItem")
        if (savedAttachmentStr != null) {
            val savedAttachment: MediaItem? = try {
                JsonCodec.moshi().adapter(MediaItem::class.java).fromJson(savedAttachmentStr) as MediaItem?
            } catch (t: Throwable) {
                null
            }
            pendingAttachment.update(savedAttachment)
        }
        uploadStatus.addSource(isSendEnabled, FunctionObserver(ConversationCallback(this, 0), 9))
        // The upload status source is added only when attachments are enabled.
        if (session.features().attachments().isEnabled()) {
            val source = session.uploadStatusSource.value as LiveData<Any?>
            uploadStatus.addSource(source, FunctionObserver(ConversationCallback(this, 1), 9))
        }
    }

    /**
     * Builds a pending attachment from a content uri, refusing files over the configured size
     * limit.
     */
    fun addAttachment(uri: Uri, type: MediaItemType, deleteAfterUpload: Boolean) {
        messagingFeature()
        val config = MessagingFeature.uploadConfiguration
        var item: MediaItem? = null
        // No upload configuration means no size limit.
        val maxFileSize: Long? = if (config != null) config.maxFileSize.toLong() else null
        if (maxFileSize != null) {
            val context = (session.rootContext.root.component as AppComponent).context
            val fileSize: Long? = try {
                val cursor = context.contentResolver.query(uri, null, null, null, null)
                if (cursor != null) cursor.use {
                    val columnIndex = cursor.getColumnIndex("_size")
                    cursor.moveToFirst()
                    cursor.getLong(columnIndex)
                } else {
                    null
                }
            } catch (e: Throwable) {
                null
            }
            // An unknown size (no cursor or a failed query) passes the check.
            if (fileSize != null && fileSize > maxFileSize) {
                DialogHelper.showDialog(
                    session.dialogs(),
                    AlertParams.fromKeys(
                        session.translator(),
                        StringKey.MESSAGING_ATTACHMENT_UPLOAD_LIMIT_EXEEDED_TITLE,
                        StringKey.MESSAGING_ATTACHMENT_UPLOAD_LIMIT_EXEEDED_MESSAGE
                    ),
                    null
                )
                return
            }
        }
        // Only images and file attachments produce an item; other types are ignored.
        when (type) {
            MediaItemType.IMAGE -> {
                val size = MediaUtils.imageSize((session.rootContext.root.component as AppComponent).context, uri)
                // An image whose size cannot be read is dropped.
                if (size != null) {
                    item = MediaItemFactory.parse(
                        mapOf(
                            "isLocal" to true,
                            "type" to type.typeName,
                            "url" to uri.toString(),
                            "w" to size.first,
                            "h" to size.second,
                            "deleteMediaAfterUpload" to deleteAfterUpload
                        ),
                        type,
                        null
                    )
                }
            }
            MediaItemType.FILE_ATTACHMENT -> {
                val context = (session.rootContext.root.component as AppComponent).context
                val displayName: String? = try {
                    val cursor = context.contentResolver.query(uri, null, null, null, null)
                    if (cursor != null) cursor.use {
                        val columnIndex = cursor.getColumnIndex("_display_name")
                        cursor.moveToFirst()
                        cursor.getString(columnIndex)
                    } else {
                        null
                    }
                } catch (e: Throwable) {
                    null
                }
                // A file without a display name is dropped; the mime type is optional.
                if (displayName != null) {
                    val map = mutableMapOf<String, Any?>(
                        "isLocal" to true,
                        "type" to type.typeName,
                        "url" to uri.toString(),
                        "filename" to displayName,
                        "deleteMediaAfterUpload" to deleteAfterUpload
                    )
                    var mimeType: String? = null
                    try {
                        mimeType = (session.rootContext.root.component as AppComponent).context.contentResolver.getType(uri)
                    } catch (e: Throwable) {
                    }
                    if (mimeType != null) {
                        map["mimeType"] = mimeType
                    }
                    val fileType = MediaItemType.FILE_ATTACHMENT
                    val id = MediaIds.extractMediaUrl(map, null)
                    // Without an id the attachment is dropped.
                    if (id != null) {
                        item = LocalMediaItem(id, map, fileType)
                    }
                }
            }
            else -> {
            }
        }
        // If no item was built, any existing pending attachment is kept.
        if (item != null) {
            pendingAttachmentLive.update(item)
        }
    }

    /**
     * One-time setup is guarded by initialized, while the start job is launched on every call.
     */
    fun start() {
        if (!initialized) {
            initialized = true
            screenState.update(ScreenStates.build(styleConfig, null, false, null, inMasterDetailView, 15))
            // Updates and activity detection are set up only outside master-detail view.
            if (!inMasterDetailView) {
                session.engine().startUpdates()
                val string = (session.rootContext.root.component as AppComponent).preferences
                    .getString("detectedActivities", null)
                val inVehicle: Boolean? = if (string != null) {
                    val map = JsonStrings.parseMap(string)
                    if (map != null) JsonMaps.field("IN_VEHICLE", map, true).asBoolean() else null
                } else {
                    null
                }
                updateInVehicle(inVehicle)
                // -1 is PackageManager.PERMISSION_DENIED; the settings dialog is shown only when
                // detection is on and the permission is denied.
                if (messagingFeature().isActivityDetectionEnabled() &&
                    ContextCompat.checkSelfPermission(
                        (session.rootContext.root.component as AppComponent).context,
                        Permissions.physicalActivity
                    ) == -1
                ) {
                    val dialogs = session.dialogs()
                    val translator = session.translator()
                    val title = translator.get(StringKey.PHYSICAL_ACTIVITY_TITLE)
                    val message = translator.get(StringKey.DENIED_PHYSICAL_ACTIVITY_MESSAGE)
                    val settingsButton = translator.get(StringKey.OPEN_APP_SETTINGS)
                    val cancelButton = translator.get(StringKey.CANCEL)
                    DialogHelper.showDialog(
                        dialogs,
                        AlertParams(title, message, settingsButton, cancelButton, 16),
                        ConversationDialogCallback(this, 0)
                    )
                }
                if (messagingFeature().isActivityDetectionEnabled()) {
                    (session.rootContext.root.component as AppComponent).preferences
                        .registerOnSharedPreferenceChangeListener(
                            preferenceListener.value as SharedPreferences.OnSharedPreferenceChangeListener?
                        )
                }
            }
            if (session.conversation.id != "draft_conversation") {
                // Notifications are posted with the conversation id as their id
                val notifications = notificationHelper.value as NotificationsManager
                val id = session.conversation.id
                // A non-numeric id makes parseInt throw; that failure is ignored.
                try {
                    val systemService = notifications.context.getSystemService("notification")
                    (systemService as NotificationManager).cancel(Integer.parseInt(id))
                } catch (e: Throwable) {
                }
            }
            // The init job runs once, on the IO dispatcher.
            viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO, block = ConversationInitJob(this, null))
        }
        viewModelScope.launch(block = ConversationStartJob(this, null))
    }

    /**
     * Without activity detection the user is never treated as in a vehicle; with detection but no
     * permission, always; otherwise a null value counts as false.
     */
    fun updateInVehicle(inVehicle: Boolean?) {
        if (messagingFeature().isActivityDetectionEnabled()) {
            val context = (session.rootContext.root.component as AppComponent).context
            // 0 is PackageManager.PERMISSION_GRANTED.
            if (ContextCompat.checkSelfPermission(context, Permissions.physicalActivity) != 0) {
                isInVehicle().update(true)
            } else {
                isInVehicle().update(inVehicle ?: false)
            }
        } else {
            isInVehicle().update(false)
        }
    }

    fun messagingFeature(): MessagingFeature {
        return session.features().messaging()
    }

    /**
     * Whether the screen follows the detected activities, which decides whether start() registered
     * the preference listener that the fragment unregisters when it is destroyed.
     */
    fun settingsSync() = app.conversations.ActivityRecognition(messagingFeature())

    /**
     * Clears the pending attachment first; the file is deleted on IO only when
     * deleteMediaAfterUpload is true.
     */
    fun clearAttachment(mediaItem: MediaItem) {
        pendingAttachmentLive.update(null)
        val properties = mediaItem.properties
        if (JsonMaps.field("deleteMediaAfterUpload", properties, true).asBoolean() == true) {
            val uri = Uri.parse(JsonMaps.field("url", properties, true).valueAs(String::class.java, true) as String)
            if (uri != null) {
                val context = (session.rootContext.root.component as AppComponent).context
                CoroutineScope(Dispatchers.IO + SupervisorJob()).launch(block = DeleteUriContinuation(context, uri, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
