/*
 * Renders one conversation message as a list row in Compose, with one layout for system notices,
 * one for the user's own messages and one for other people's messages. The constructor pulls
 * attachment, image and reply data out of the message's attachment list and meta JSON. It also
 * sets up LiveData fields for selection, upload work, expansion and visibility, which the
 * composables observe so that updates recompose the row. Selection is shared with the view model
 * through one nullable id: bind toggles it, and a long click or reply tap runs the action handler
 * and clears it. Upload progress comes from WorkManager by the message's workUUID, and a failed
 * upload offers a retry dialog.
 */
package app.message.compose

import android.net.Uri
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ScheduleSend
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.profiles2.AvailabilityStatus
import avatars.ProfileAvatar
import app.converter.Message as Message2
import app.converter.MessageType
import com.renmetix.androidcore.engine.database.entity.Profile
import com.renmetix.androidcore.engine.media.mediaItems.MediaItem
import com.renmetix.androidcore.engine.media.mediaItems.MediaItemType
import com.renmetix.tzorg.R
import com.squareup.moshi.Types
import app.gallery.ContentItem
import app.search2.ConversationDetail
import emoji.emojiOnlyRegex
import handlers.ItemClickHandler
import i18n.StringKey
import icons.AttachmentIcon
import icons.StyledIcon
import images.RemoteImage
import json.JsonParsers
import app.json3.JsonMaps
import app.json3.valueAtPath
import app.shared.util.MapConverter as JsonStrings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.media4.MediaUtilsKt as ExternalLinks
import livedata.update
import app.article.media.FileMediaItem
import app.article.media.ImageItem as ImageMediaItem
import app.navigation.ActionRouter
import app.article3.WebResourceScheme as DeepLinks
import app.style.IconSource as AppIcon
import style.LocalItemStyle
import app.style.StyleKey
import app.style.StyleResolver
import theme.ItemTheme
import java.text.DateFormat

/**
 * The row wraps a message and its sender's profile. viewModelSelectedMessage holds the id of the
 * selected message and is shared by every row built with the same view model, so selecting one row
 * deselects the others.
 */
class MessageRow(
    @JvmField val message: Message2,
    val profile: Profile?,
    @JvmField val conversationContext: ConversationDetail,
    private val messageActionHandler: ((Message2, Profile?) -> Unit)?,
    private val viewModelSelectedMessage: MutableLiveData<String?>
) : ContentItem(conversationContext, null) {
    /** The message, under the name the send-failure dialog reads its work id by. */
    @JvmField val work = message
    /**
     * Compares the sender id with the signed-in user's uid. Content uses it to pick the
     * own-message layout; system messages are checked first and never reach it.
     */
    @JvmField val isOwnMessage = message.fromId == conversationContext.userProfile?.uid
    /**
     * Content observes this with a default of true; false hides the avatar and the sender name in
     * both message layouts.
     */
    @JvmField val showProfileInfo = MutableLiveData(true)
    @JvmField val showTimestamp = app.network.MutableObservableValue(true)
    /**
     * The sender name shows only when both this and showProfileInfo are true and the profile has a
     * full name.
     */
    @JvmField val showSenderName = MutableLiveData(true)
    @JvmField val showStatus = app.network.MutableObservableValue(true)
    /** showStatus under the name the message mapper sets it by: true once the next message falls on another day. */
    @JvmField val showAvatar = showStatus

    // True while this message is the one selected in the view model
    val isSelected: LiveData<Boolean> by lazy { viewModelSelectedMessage.map { it == message.id } }

    /**
     * With a workUUID, this is the live WorkInfo for that id. Without one it is a fixed null, so
     * own rows show no upload indicator, keep their normal minimum height and draw the bubble at
     * full alpha.
     */
    val workInfo: LiveData<WorkInfo?> = message.workUUID?.let {
        WorkManager.getInstance(conversationContext.rootContext.root.component.context)
            .getWorkInfoByIdLiveData(it)
    } ?: MutableLiveData(null)
    /**
     * Maps each WorkInfo to its state; a null WorkInfo maps to a null state.
     */
    val uploadState by lazy { workInfo.map { it?.state } }
    /**
     * Emits the message text once, on the IO dispatcher, when first observed. SystemMessageRow
     * draws nothing until that value arrives, and nothing at all for a null message.
     */
    val systemText: LiveData<String?> = liveData(Dispatchers.IO) { emit(message.message) }

    /**
     * The send-failure dialog of this row's failed upload: the error message of the work's output
     * (a blank or missing one gives the empty-error text), a confirm button that sends the message
     * again and a discard button; discarding or cancelling deletes the message and its work
     * (ConfirmDialogListener kind 3).
     */
    fun ConversationDetail.retryUpload(workInfo: WorkInfo) {
        // The failed work's output data supplies the error text and is also handed to the dialog
        // listener.
        val output = workInfo.outputData
        val translator = settingsManager
        // A missing, empty or whitespace-only ERROR_MESSAGE falls back to the translated
        // empty-error text.
        val errorMessage = output.getString("ERROR_MESSAGE")?.takeIf { it.isNotBlank() }
            ?: translator.getString(StringKey.EMPTY_ERROR_MESSAGE)
        val params = app.alerts.AlertParams(
            translator.getString(StringKey.EMPTY_ERROR_TITLE),
            errorMessage,
            translator.getString(StringKey.EMPTY_ERROR_BUTTON),
            translator.getString(StringKey.SOCIAL_WALL_SAVE_AS_DRAFT_DISCARD),
            16
        )
        val listener = app.conversation2.ConfirmDialogListener(this@MessageRow, 3, output)
        // postValue lets this be called from any thread; whatever observes scheduler.alerts shows
        // the presenter.
        scheduler.alerts.postValue(app.alerts.AlertDialogPresenter(params, listener, true))
    }

    /**
     * Each attachment is a map read by key path; this list feeds localImageAttachment and
     * imageAttachment.
     */
    val attachments: List<Map<String, Any>>? = message.attachmentsList
    /**
     * Matches type "img" with isLocal true, unlike imageAttachment, which matches type "image".
     * mediaUri reads its "url" key.
     */
    val localImageAttachment: Map<String, Any>? = attachments?.firstOrNull {
        valueAtPath("type", it, true).asType(String::class.java, true) == "img" &&
            valueAtPath("isLocal", it, true).asBoolean() == true
    }

    // Only emoji and no image attached: shown large without a bubble background
    val isEmojiOnly: Boolean = message.message?.let { emojiOnlyRegex.matches(it) } == true &&
        mediaUri == null && imageUrl == null

    /**
     * These lazy values cache the getters below on first read; the getters themselves recompute on
     * every call.
     */
    val attachedImageUrl by lazy { imageUrl }
    val localImage by lazy { mediaUri }
    val imageAttachmentData by lazy { imageAttachment }
    val replyImageUrl by lazy { firstImageUrl }

    /**
     * Null when the message has no meta JSON or the meta JSON has no replyToMessage entry.
     * replyText, replySenderName and replyAttachments all read from it.
     */
    val replyToMessage: Map<*, *>? = message.metaJson?.let {
        valueAtPath("replyToMessage", it, true).asType(Map::class.java, false)
    }
    val replyText: String? = replyToMessage?.let {
        valueAtPath("message", it, true).asType(String::class.java, true)
    }
    /**
     * Computed on the IO dispatcher and observed by ReplyPreview, which shows the name only once
     * it is non-null.
     */
    val replySenderName: LiveData<String?> = liveData(Dispatchers.IO) {
        emit(replyToMessage?.let { valueAtPath("fromName", it, true).asType(String::class.java, true) })
    }
    /**
     * Cached once; the composables call formatDate directly each time instead.
     */
    val timeText by lazy { formatDate() }
    val expandIcon = AppIcon.DROP_RIGHT_ARROW
    /**
     * The arrow is rotated 90 degrees while collapsed and -90 degrees while expanded;
     * onExpandToggle keeps it in step with maxLines and isExpanded.
     */
    private val expandIconRotation = MutableLiveData(90f)
    val expandIconRotationState: LiveData<Float> = expandIconRotation
    val isExpanded = MutableLiveData(false)
    private val collapsedMaxLines = 1
    /**
     * 1 line while collapsed, Int.MAX_VALUE while expanded.
     */
    val maxLines = MutableLiveData(1)
    val canExpand = MutableLiveData(false)
    /**
     * A null profile also counts as not available, so the unavailable marker shows whenever the
     * availability feature is on and no AVAILABLE status is known.
     */
    val showUnavailable = conversationContext.appConfig.peopleFinderConfig.isAvailabilityStatusEnabled &&
        profile?.availabilityStatus != AvailabilityStatus.AVAILABLE

    // Reply attachments come either as a JSON string or as a plain list
    val replyAttachments: List<Map<*, *>>? = replyToMessage?.let { reply ->
        valueAtPath("attachments", reply, true).asType(String::class.java, true)?.let { json ->
            try {
                JsonParsers.moshi()
                    .adapter<List<Map<*, *>>>(Types.newParameterizedType(List::class.java, JsonMaps.mapType))
                    .fromJson(json)
            } catch (e: Throwable) {
                JsonStrings.toMap(json)?.let { listOf(it) }
            }
        }
    } ?: replyToMessage?.let { valueAtPath("attachments", it, true).asList<Map<*, *>>(Map::class.java) }
    /**
     * An empty list becomes null, so ReplyPreview skips the media section.
     */
    val replyMediaItems: ArrayList<MediaItem>? =
        replyAttachments?.takeIf { it.isNotEmpty() }?.let { Message2.toMediaItems(it) }

    /**
     * Both handlers route back into this row; the long-click lambda runs onLongClick with the
     * pressed view.
     */
    val clickHandler = ItemClickHandler(this)
    val longClickHandler: (View) -> Unit = { onLongClick(it) }

    /**
     * Each description is taken from the translator first and falls back to the Android string
     * resource when the lookup returns null.
     */
    val originalMessageViewDescription: String =
        conversationContext.translator.lookup("contentDescriptions.originalMessageView")
            ?: conversationContext.rootContext.root.component.context.getString(R.string.original_message_view)
    val originalMessageMediaDescription: String =
        conversationContext.translator.lookup("contentDescriptions.originalMessageMedia")
            ?: conversationContext.rootContext.root.component.context.getString(R.string.original_message_media)
    val expandButtonDescription: String =
        conversationContext.translator.lookup("contentDescriptions.expandButton")
            ?: conversationContext.rootContext.root.component.context.getString(R.string.expand_button)
    val attachedMediaDescription: String =
        conversationContext.translator.lookup("contentDescriptions.attachedMedia")
            ?: conversationContext.rootContext.root.component.context.getString(R.string.attached_media)

    val isComposeView = true
    val layoutResId = R.layout.compose_view_layout

    /**
     * Together with hasComposeView, this tells the list to host Content inside the compose view
     * layout instead of a classic binding.
     */
    override fun getLayoutId(): Int {
        return layoutResId
    }

    override fun hasComposeView(): Boolean {
        return isComposeView
    }

    /**
     * Rows draw the same when the message cell contents and the profile's name, picture and
     * availability match. The work ids then decide: neither or only one row has a workUUID gives
     * true, and two equal ids give true. For example, "w1" and null is true, while "w1" and "w2"
     * is false.
     */
    override fun isSameItem(other: ContentItem): Boolean {
        if (other is MessageRow) {
            val newMessage: Message2 = other.message
            if (message.areCellContentsTheSame(newMessage) &&
                profile?.fullName == other.profile?.fullName &&
                profile?.picture == other.profile?.picture &&
                profile?.availabilityStatus == other.profile?.availabilityStatus
            ) {
                val workIds = listOfNotNull(message.workUUID, newMessage.workUUID)
                if (workIds.isEmpty() || workIds.size == 1 || message.workUUID == newMessage.workUUID) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Rows match when their ids are equal, or when both messages carry the same workUUID, whatever
     * their ids.
     */
    override fun isContentSame(other: ContentItem): Boolean {
        if (other is MessageRow) {
            // For example, ids "a" and "b" that both carry workUUID "w1" match, while two rows
            // with different ids and no workUUID do not, because of the null check.
            return message.id == other.message.id || ((message.workUUID != null) && (message.workUUID == other.message.workUUID))
        }
        return false
    }

    /**
     * Reads the nested "data.url" key of the first attachment whose type is "image".
     */
    val imageUrl: String?
        get() = imageAttachment?.let { valueAtPath("data.url", it, true).asType(String::class.java, true) }

    /**
     * Null when there is no local image attachment or it has no url; otherwise the string is
     * parsed into a Uri.
     */
    val mediaUri: Uri?
        get() = localImageAttachment?.let { valueAtPath("url", it, true).asType(String::class.java, true) }
            ?.let { Uri.parse(it) }

    val imageAttachment: Map<String, Any>?
        get() = attachments?.firstOrNull {
            valueAtPath("type", it, true).asType(String::class.java, true) == "image"
        }

    /**
     * Looks in the reply's attachments, not the message's own, using the same "image" type and
     * "data.url" path as imageUrl.
     */
    val firstImageUrl: String?
        get() = replyAttachments?.firstOrNull {
            valueAtPath("type", it, true).asType(String::class.java, true) == "image"
        }?.let { valueAtPath("data.url", it, true).asType(String::class.java, true) }

    fun replyButtonText(): String {
        return conversationContext.translator.translateKey(StringKey.COMMENTS_REPLIES_BUTTON)
    }

    /**
     * The composables cast LocalItemStyle.current to these classes, so this choice must match the
     * branch Content takes: SYSTEM messages get SystemMessageRowStyle and all others get
     * MessageRowStyle.
     */
    override fun createViewState(): StyleResolver {
        val resolver: StyleResolver
        if (message.type == MessageType.SYSTEM) {
            resolver = SystemMessageRowStyle(conversationContext, properties)
        } else {
            resolver = MessageRowStyle(conversationContext, properties)
        }
        return resolver
    }

    /**
     * This only acts where the conversation allows posting. Tapping a selected row clears the
     * shared id; tapping any other row stores its message id, so the previously selected row's
     * isSelected turns false.
     */
    override fun bind(view: View) {
        if (conversationContext.conversation.canPost) {
            val selected = isSelected.value == true
            if (selected) {
                viewModelSelectedMessage.update(null)
            } else {
                viewModelSelectedMessage.update(message.id)
            }
        }
    }

    /**
     * Formats only the time of day, in the short style for the conversation's locale (for example
     * "3:45 PM" in a US locale). A null cdate gives null, and the rows then omit the time text.
     */
    fun formatDate(): String? {
        val willDate = message.cdate
        val displayDate: String? = if (willDate == null) {
            null
        } else {
            DateFormat.getTimeInstance(
                DateFormat.SHORT, conversationContext.locale()
            ).format(willDate)
        }
        return displayDate
    }

    /**
     * This does nothing when the message has no "image" attachment. Otherwise it prepares
     * navigation and opens the media route with a one-element conversationMedia list.
     */
    fun openImage(view: View) {
        val image = imageAttachment
        if (image != null) {
            conversationContext.prepareNavigation()
            ActionRouter.open(conversationContext, view, mapOf("conversationMedia" to listOf(image)))
        }
    }

    fun openProfile(view: View) {
        // The profile is read inside the coroutine, so a null profile launches a coroutine that
        // does nothing.
        GlobalScope.launch(Dispatchers.Main) {
            profile?.let { ActionRouter.openProfile(conversationContext, view, it) }
        }
    }

    /**
     * If isExpanded has no value, nothing changes. From collapsed (false), the text is unlimited
     * and the arrow turns to -90; from expanded (true), it goes back to one line and 90. The flag
     * is flipped last.
     */
    fun onExpandToggle(view: View) {
        val expanded = isExpanded.value
        if (expanded != null) {
            if (!expanded) {
                maxLines.update(Int.MAX_VALUE)
                expandIconRotation.update(-90f)
            } else {
                maxLines.update(collapsedMaxLines)
                expandIconRotation.update(90f)
            }
            isExpanded.update(!expanded)
        }
    }

    fun onMediaClick(mediaItem: MediaItem, view: View) {
        val type = mediaItem.type
        when (type) {
            // Builds the same conversationMedia shape as openImage, a single map with type and
            // data, so both entry points open the same viewer.
            MediaItemType.IMAGE -> {
                conversationContext.prepareNavigation()
                val media = listOf(mapOf("type" to type, "data" to mediaItem.data))
                ActionRouter.open(conversationContext, view, mapOf("conversationMedia" to media))
            }
            MediaItemType.FILE -> {
                // A FILE item that is not a FileMediaItem is ignored. Otherwise the URL is
                // percent-encoded, wrapped in a file link carrying the file name, and opened
                // outside the app.
                val file = mediaItem as? FileMediaItem
                if (file != null) {
                    val url = DeepLinks.fileUrl(Uri.encode(file.url), null, null, file.name)
                    ExternalLinks.open(conversationContext.rootContext.root.component.context, url, false)
                }
            }
            else -> {}
        }
    }

    /**
     * This runs the message action handler first, then clears the selection so the reply link
     * disappears from this row.
     */
    fun onLongClick(view: View) {
        messageActionHandler!!.invoke(message, profile)
        viewModelSelectedMessage.update(null)
    }

    /** Draws [Content] with the list's composer, as ComposeCellBinding calls it. */
    @Suppress("UNCHECKED_CAST")
    override fun Content(changed: Int, composer: androidx.compose.runtime.Composer) {
        (content as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer, changed)
    }

    /**
     * Holds the composable body so the Content override can invoke it with the composer and change
     * flags it receives.
     */
    private val content: @Composable () -> Unit = { Content() }

    @Composable
    fun Content() {
        // ItemTheme provides the row's style, which the layouts below read through LocalItemStyle.
        ItemTheme(itemStyle) {
            val showProfile by showProfileInfo.observeAsState(true)
            when {
                // The message type is tested before ownership, so a system message sent by the
                // user still renders as a centred notice.
                message.type == MessageType.SYSTEM -> SystemMessageRow()
                isOwnMessage -> OwnMessageRow(showProfile, Modifier.fillMaxWidth())
                else -> OtherMessageRow(showProfile, Modifier.fillMaxWidth())
            }
        }
    }

    /**
     * Lays out, from the start edge: the avatar, then a column with the sender name and a row
     * holding the bubble followed by a side box for the reply link and the time.
     */
    @Composable
    private fun OtherMessageRow(showProfile: Boolean, modifier: Modifier) {
        val style = LocalItemStyle.current as MessageRowStyle
        val view = LocalView.current
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
            verticalAlignment = Alignment.Bottom
        ) {
            if (showProfile) {
                ProfileAvatar(
                    imageUrl = profile?.picture,
                    showUnavailable = showUnavailable,
                    modifier = Modifier.clickable { openProfile(view) },
                    style = style.avatarStyle,
                    size = 24,
                    spacing = 8.dp,
                    onClick = { openProfile(view) }
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
                horizontalAlignment = Alignment.Start
            ) {
                if (showProfile && showSenderName.observeAsState().value == true) {
                    val fullName = profile?.fullName
                    if (fullName != null) {
                        Text(fullName, style = style.senderNameFont.toTextStyle())
                    }
                }
                // IntrinsicSize.Min makes the side box's fillMaxHeight match the bubble's height,
                // so the reply link sits at its top and the time at its bottom.
                Row(Modifier.height(IntrinsicSize.Min), verticalAlignment = Alignment.Bottom) {
                    // Weighted children are measured after the side box, so weight(1f, fill =
                    // false) lets long text wrap rather than push the time off screen, while short
                    // text keeps the bubble narrow.
                    MessageBubble(
                        false,
                        Modifier.weight(1f, fill = false).background(
                            if (isEmojiOnly) Color.Transparent
                            else Color(style.getColorProperty(StyleKey.MESSAGE_SECONDARY_BUBBLE_BACKGROUND_COLOR)),
                            RoundedCornerShape(4.dp)
                        )
                    )
                    val selected by isSelected.observeAsState()
                    Box(Modifier.fillMaxHeight()) {
                        if (selected == true) {
                            Row(
                                modifier = Modifier.clickable { onLongClick(view) }
                                    .align(Alignment.TopStart)
                                    .padding(start = 8.dp, top = 16.dp, bottom = 16.dp),
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                StyledIcon(AppIcon.REPLY, null, Modifier.size(16.dp), Color(style.iconColor))
                                Text(replyButtonText(), style = style.linkFont.toTextStyle())
                            }
                        }
                        val time = formatDate()
                        if (time != null) {
                            Text(
                                time,
                                Modifier.align(Alignment.BottomStart).padding(start = 8.dp),
                                style = style.smallFont.toTextStyle()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Mirrors OtherMessageRow: a weighted, end-aligned column comes first and the avatar comes
     * last. In the inner row the side box with the reply link, upload status and time sits before
     * the bubble.
     */
    @Composable
    private fun OwnMessageRow(showProfile: Boolean, modifier: Modifier) {
        val style = LocalItemStyle.current as MessageRowStyle
        val view = LocalView.current
        val selected by isSelected.observeAsState()
        val uploadInfo by workInfo.observeAsState()
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
            verticalAlignment = Alignment.Bottom
        ) {
            Column(
                modifier = Modifier.weight(1f, fill = true),
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
                horizontalAlignment = Alignment.End
            ) {
                if (showProfile && showSenderName.observeAsState().value == true) {
                    val fullName = profile?.fullName
                    if (fullName != null) {
                        Text(fullName, style = style.senderNameFont.toTextStyle())
                    }
                }
                // Leaves room for the upload indicator until the upload has succeeded
                val minHeight = if (uploadInfo != null && uploadInfo?.state != WorkInfo.State.SUCCEEDED) {
                    56.dp
                } else {
                    Dp.Unspecified
                }
                Row(
                    modifier = Modifier.defaultMinSize(minHeight = minHeight).height(IntrinsicSize.Min),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Bottom
                ) {
                    Box(Modifier.fillMaxHeight()) {
                        if (selected == true) {
                            Row(
                                modifier = Modifier.align(Alignment.TopEnd)
                                    .clickable { onLongClick(view) }
                                    .padding(top = 16.dp, end = 8.dp, bottom = 16.dp),
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                StyledIcon(AppIcon.REPLY, null, Modifier.size(16.dp), Color(style.iconColor))
                                Text(replyButtonText(), style = style.linkFont.toTextStyle())
                            }
                        }
                        uploadInfo?.let {
                            UploadStatus(it, Modifier.align(Alignment.TopEnd).padding(end = 8.dp))
                        }
                        val time = formatDate()
                        if (time != null) {
                            Text(
                                time,
                                Modifier.align(Alignment.BottomEnd).padding(end = 8.dp),
                                style = style.smallFont.toTextStyle()
                            )
                        }
                    }
                    // Dim the bubble while its upload has not succeeded
                    val currentState = workInfo.value?.state
                    // Any work state other than SUCCEEDED dims the bubble, including ENQUEUED,
                    // RUNNING and FAILED; a row with no work keeps full alpha.
                    val bubbleAlpha = if (currentState != null && currentState != WorkInfo.State.SUCCEEDED) {
                        ContentAlpha.disabled
                    } else {
                        1f
                    }
                    MessageBubble(
                        true,
                        Modifier.alpha(bubbleAlpha).weight(1f, fill = false).background(
                            if (isEmojiOnly) Color.Transparent
                            else Color(style.getColorProperty(StyleKey.MESSAGE_PRIMARY_BUBBLE_BACKGROUND_COLOR)),
                            RoundedCornerShape(4.dp)
                        )
                    )
                }
            }
            if (showProfile) {
                ProfileAvatar(
                    imageUrl = profile?.picture,
                    showUnavailable = showUnavailable,
                    style = style.avatarStyle,
                    size = 24,
                    spacing = 8.dp,
                    onClick = { openProfile(view) }
                )
            }
        }
    }

    @Composable
    private fun SystemMessageRow(modifier: Modifier = Modifier) {
        // This cast succeeds because createViewState returns SystemMessageRowStyle for system
        // messages.
        val style = LocalItemStyle.current as SystemMessageRowStyle
        val text by systemText.observeAsState()
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            val value = text
            if (value != null) {
                // The outer padding sets the 32dp side margins, the background fills only the area
                // inside them, and the inner 8dp padding spaces the text from the rounded edge.
                Text(
                    value,
                    Modifier.padding(horizontal = 32.dp, vertical = 8.dp)
                        .background(
                            Color(style.getColorProperty(StyleKey.SYSTEM_MESSAGE_BACKGROUND_COLOR)),
                            RoundedCornerShape(4.dp)
                        )
                        .padding(8.dp),
                    textAlign = TextAlign.Center,
                    style = style.systemFont.toTextStyle()
                )
            }
        }
    }

    @Composable
    fun FileAttachment(
        file: FileMediaItem,
        modifier: Modifier,
        textStyle: TextStyle,
        onClick: ((MediaItem) -> Unit)?
    ) {
        // The border goes before the clickable modifier and the padding, so the click area and
        // ripple cover the whole bordered box, padding included.
        val style = LocalItemStyle.current as MessageRowStyle
        var clickModifier: Modifier = Modifier
        if (onClick != null) {
            clickModifier = clickModifier.clickable { onClick(file) }
        }
        Row(
            modifier = modifier
                .border(1.dp, Color(style.getColorProperty(StyleKey.SEPARATOR_COLOR)), RoundedCornerShape(4.dp))
                .then(clickModifier)
                .padding(4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            val fileType = file.fileType
            // The icon appears only when a file type is known, and the name only when it is
            // non-null; a file with neither draws an empty bordered box.
            if (fileType != null) {
                AttachmentIcon(AppIcon.forFileType(fileType), null)
            }
            val name = file.name
            if (name != null) {
                Text(name, style = textStyle)
            }
        }
    }

    @Composable
    fun ImageAttachment(image: ImageMediaItem, modifier: Modifier, onClick: ((MediaItem) -> Unit)?) {
        // Converts 4dp to whole pixels for the image transform; at density 2.0 that is 8 pixels.
        val cornerRadiusPx = with(LocalDensity.current) { 4.dp.toPx() }.toInt()
        // The box takes the image's own proportions: an 800 by 400 image gives a ratio of 2.0, so
        // a 300dp-wide box is 150dp tall.
        val ratio = (image.width.toDouble() / image.height).toFloat()
        var clickModifier: Modifier = Modifier
        if (onClick != null) {
            clickModifier = clickModifier.clickable { onClick(image) }
        }
        Box(modifier.then(clickModifier).aspectRatio(ratio)) {
            RemoteImage(
                image.url,
                null,
                Modifier.matchParentSize(),
                contentScale = ContentScale.Crop,
                transform = { it.roundedCorners(cornerRadiusPx) }
            )
        }
    }

    /**
     * The divider is drawn first and the text on top of it. The text's background matches the page
     * background, so the line looks broken behind the label.
     */
    @Composable
    fun DateSeparator(text: String, modifier: Modifier = Modifier) {
        val style = LocalItemStyle.current as MessageRowStyle
        Box(
            Modifier.padding(horizontal = 16.dp, vertical = 8.dp).fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            Divider(color = Color(style.getColorProperty(StyleKey.SEPARATOR_COLOR)))
            Text(
                text,
                Modifier.background(Color(style.getColorProperty(StyleKey.BACKGROUND_COLOR)), RectangleShape)
                    .padding(horizontal = 8.dp),
                style = style.smallFont.toTextStyle()
            )
        }
    }

    @Composable
    fun MessageBubble(isOwn: Boolean, modifier: Modifier) {
        val style = LocalItemStyle.current as MessageRowStyle
        val view = LocalView.current
        // Emoji-only messages use the emoji font; other text uses the body font with the primary
        // bubble colour for own messages and the secondary bubble colour for others.
        val textStyle = when {
            isEmojiOnly -> style.emojiFont.toTextStyle()
            isOwn -> style.getTextStyle(StyleKey.BODY_FONT, StyleKey.MESSAGE_PRIMARY_BUBBLE_TEXT_COLOR).toTextStyle()
            else -> style.getTextStyle(StyleKey.BODY_FONT, StyleKey.MESSAGE_SECONDARY_BUBBLE_TEXT_COLOR).toTextStyle()
        }
        // Children are stacked in this order: the reply preview, then each attachment, then the
        // text. They align to the end for own messages and to the start for others.
        Column(
            modifier = modifier.padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = if (isOwn) Alignment.End else Alignment.Start
        ) {
            if (replyToMessage != null) {
                ReplyPreview(isOwn)
            }
            // An empty attachment list is treated like none.
            val mediaItems = message.attachmentsMediaItemList?.takeIf { it.isNotEmpty() }
            mediaItems?.forEach { item ->
                when (item.type) {
                    MediaItemType.IMAGE -> ImageAttachment(
                        item as ImageMediaItem,
                        Modifier.fillMaxWidth(),
                        { onMediaClick(it, view) }
                    )
                    MediaItemType.FILE -> FileAttachment(
                        item as FileMediaItem,
                        Modifier.fillMaxWidth()
                            .background(Color.Black.copy(alpha = 0.2f), RoundedCornerShape(4.dp)),
                        textStyle,
                        { onMediaClick(it, view) }
                    )
                    else -> {}
                }
            }
            val text = message.message?.takeIf { it.isNotBlank() }
            if (text != null) {
                // The handles use the primary colour and the selected range uses the primary
                // colour at 40% alpha, inside a SelectionContainer so the message text can be
                // selected.
                val selectionColors = TextSelectionColors(
                    MaterialTheme.colors.primary,
                    MaterialTheme.colors.primary.copy(alpha = 0.4f)
                )
                CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
                    SelectionContainer {
                        Text(text, style = textStyle)
                    }
                }
            }
        }
    }

    @Composable
    fun ReplyPreview(isOwn: Boolean, modifier: Modifier = Modifier) {
        val view = LocalView.current
        val style = LocalItemStyle.current as MessageRowStyle
        // The outer box's background shows only as a 4dp strip at the start, because the column
        // inside is inset by 4dp. For own messages the strip uses the bubble's text colour and the
        // panel gets an extra 20% black overlay; for others the strip uses the primary bubble
        // background.
        val accentColor = Color(
            if (isOwn) style.getTextStyle(StyleKey.BODY_FONT, StyleKey.MESSAGE_PRIMARY_BUBBLE_TEXT_COLOR).color
            else style.getColorProperty(StyleKey.MESSAGE_PRIMARY_BUBBLE_BACKGROUND_COLOR)
        )
        val backgroundColor = Color(
            if (isOwn) style.getColorProperty(StyleKey.MESSAGE_PRIMARY_BUBBLE_BACKGROUND_COLOR)
            else style.getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR)
        )
        val textStyle = when {
            isEmojiOnly -> style.emojiFont.toTextStyle()
            isOwn -> style.getTextStyle(StyleKey.BODY_FONT, StyleKey.MESSAGE_PRIMARY_BUBBLE_TEXT_COLOR).toTextStyle()
            else -> style.getTextStyle(StyleKey.BODY_FONT, StyleKey.MESSAGE_SECONDARY_BUBBLE_TEXT_COLOR).toTextStyle()
        }
        val senderName by replySenderName.observeAsState()
        Box(Modifier.background(accentColor, RoundedCornerShape(4.dp))) {
            Column(
                modifier = Modifier.padding(start = 4.dp)
                    .background(backgroundColor, RoundedCornerShape(4.dp))
                    .then(
                        if (isOwn) Modifier.background(Color.Black.copy(alpha = 0.2f), RoundedCornerShape(4.dp))
                        else Modifier
                    )
                    .padding(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                val name = senderName
                if (name != null) {
                    // The reply's sender name is upper-cased and drawn in the link font,
                    // recoloured to match the body text.
                    Text(name.uppercase(), style = style.linkFont.toTextStyle().copy(color = textStyle.color))
                }
                replyMediaItems?.takeIf { it.isNotEmpty() }?.forEach { item ->
                    when (item.type) {
                        // Reply images take half the width so the quoted content stays smaller
                        // than the message's own media.
                        MediaItemType.IMAGE -> ImageAttachment(
                            item as ImageMediaItem,
                            Modifier.fillMaxWidth(0.5f),
                            { onMediaClick(it, view) }
                        )
                        MediaItemType.FILE -> FileAttachment(
                            item as FileMediaItem,
                            Modifier.fillMaxWidth()
                                .background(Color.Black.copy(alpha = 0.2f), RoundedCornerShape(4.dp)),
                            textStyle,
                            { onMediaClick(it, view) }
                        )
                        else -> {}
                    }
                }
                // Blank reply text is hidden, so a reply that only carries media shows just its
                // items.
                val text = replyText?.takeIf { it.isNotBlank() }
                if (text != null) {
                    Text(text, style = textStyle)
                }
            }
        }
    }

    @Composable
    fun UploadStatus(workInfo: WorkInfo, modifier: Modifier) {
        Box(modifier, contentAlignment = Alignment.Center) {
            when (workInfo.state) {
                WorkInfo.State.ENQUEUED -> {
                    Icon(
                        Icons.AutoMirrored.Filled.ScheduleSend,
                        "post enqueued",
                        Modifier.size(24.dp),
                        tint = MaterialTheme.colors.onSurface
                    )
                }
                WorkInfo.State.RUNNING -> {
                    // UPLOAD_PROGRESS is a percentage: 45 becomes 0.45 and draws a determinate
                    // ring. A missing value or 0 gives null, which draws an indeterminate spinner
                    // instead.
                    val progress = (workInfo.progress.getInt("UPLOAD_PROGRESS", 0) / 100f).takeIf { it > 0f }
                    if (progress != null) {
                        CircularProgressIndicator(progress, Modifier.size(24.dp), MaterialTheme.colors.onSurface)
                    } else {
                        CircularProgressIndicator(Modifier.size(24.dp), MaterialTheme.colors.onSurface)
                    }
                }
                WorkInfo.State.FAILED -> {
                    // Tapping opens the retry dialog built by retryUpload from this work's output;
                    // SUCCEEDED and other states draw nothing here.
                    IconButton(onClick = { conversationContext.retryUpload(workInfo) }) {
                        Icon(Icons.Filled.Refresh, contentDescription = null)
                    }
                }
                else -> {}
            }
        }
    }
}
