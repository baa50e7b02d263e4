/*
 * Builds and posts Android chat notifications for a messenger conversation, and clears them again.
 * showNotification reads the conversation and its stored messages from the app database and loads
 * avatar bitmaps synchronously with Glide. It then builds either a MessagingStyle, with one Person
 * per sender, or a BigPictureStyle when the incoming message carries an image attachment. Every
 * chat notification is put in the "ChatNotifications" group, and clearChatNotifications relies on
 * that group to find them. The reply action wraps the intent from createReplyIntent, so the ids
 * the reply needs travel as extras.
 */
package notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.service.notification.StatusBarNotification
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.app.RemoteInput
import androidx.core.graphics.drawable.IconCompat
import app.article.media.FileMediaItem
import app.attachments.ResizingUrlLoader
import app.converter.ConversationType
import app.json3.JsonCodec
import app.json3.JsonMaps
import app.json3.valueAt
import app.main.getComponents
import com.bumptech.glide.Glide
import com.renmetix.androidcore.CoreActivity
import com.renmetix.androidcore.engine.media.mediaItems.MediaItemType
import com.renmetix.androidcore.engine.messenger.ReplyMessageBroadcastReceiver
import com.renmetix.androidcore.engine.messenger.json.Message
import com.renmetix.tzorg.R
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException

/**
 * Holds only the context. Each method fetches NotificationManager from it on every call.
 */
class NotificationsManager(val context: Context) {

    /**
     * Collects the active notifications in the chat group first, then cancels each one by id.
     * cancel(id) uses the null tag, which matches notify(id, ...) in showNotification.
     */
    fun clearChatNotifications() {
        val availableChatNotifications = mutableListOf<StatusBarNotification>()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Must equal the group set on the builder in showNotification, or these notifications are
        // never found.
        val notificationGroup = "ChatNotifications"

        manager.activeNotifications.forEach {
            if (it.notification.group == notificationGroup) {
                availableChatNotifications.add(it)
            }
        }

        availableChatNotifications.forEach {
            manager.cancel(it.id)
        }
    }

    /**
     * The extras carry the conversation id and the replying user's id.
     * FLAG_INCLUDE_STOPPED_PACKAGES lets the broadcast reach the app even while it is in the
     * stopped state.
     */
    fun createReplyIntent(conversationId: String?, senderId: String?): Intent {
        return Intent(context, ReplyMessageBroadcastReceiver::class.java)
            .addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
            .setAction("reply_action")
            .putExtra("CONVERSATION_ID", conversationId)
            .putExtra("SENDER_ID", senderId)
    }

  /**
   * Glide's submit().get() blocks the calling thread for each image. Any Throwable other than
   * cancellation is logged and swallowed, so a failed notification never reaches the caller.
   */
  suspend fun showNotification(
    absMessage: Message?,
    rawMessage: Map<*, *>?,
    specifiedConversationId: String?
) {
    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    if (!manager.areNotificationsEnabled()) return

    // At least one input is needed. With only specifiedConversationId, everything comes from the
    // database.
    if (absMessage == null && rawMessage == null && specifiedConversationId == null) return

    try {
      val db = context.getComponents().database
      // The message's own conversation takes priority over the id passed in.
      val conversationId = absMessage?.conversation ?: specifiedConversationId
      val conversation = conversationId?.let { db.conversationDao().getById(it) }

      // Get image url from message
      val imageUrl =
        absMessage?.attachments?.firstOrNull { it.valueAt("type").cast(String::class.java, true) == "image" }
          ?.valueAt("data.url")?.cast(String::class.java, true)

      // Get conversation messages
      val messages = conversation?.let { db.messageDao().observeUserMessages(it.id) }
        ?: emptyList()

      // Notification message items list
      val notificationMessages = mutableListOf<NotificationCompat.MessagingStyle.Message>()
      // Notification messenger profiles list
      val notificationProfiles = mutableListOf<Person>()

      var notificationTitle: String? = null
      var notificationSenderName: String? = null
      var notificationPictureUrl: String? = null

      // The current user becomes the MessagingStyle owner. Keying it by uid lets the sender loop
      // below reuse it for the user's own messages instead of adding a second Person.
      val user = context.getComponents().stateManager.loadUserProfile()
      val curPerson = user?.let {
        val name = user.fullName
        val uid = user.uid
        val profileImageUrl = user.profileImageUrl

        var profileImage: IconCompat? = null
        if (profileImageUrl != null) {
          // If the avatar fails to load, the failure is dropped silently and the Person gets a
          // null icon.
          runCatching {
            val image = Glide.with(context)
              .asBitmap()
              .load(user.profileImageUrl)
              .circleCrop()
              .submit()
              .get()

            profileImage = IconCompat.createWithBitmap(image)
          }
        }

        Person.Builder().apply {
          setName(name)
          setIcon(profileImage)
          setUri(null)
          setKey(uid)
          setBot(false)
          setImportant(false)
        }.build()
      }

      curPerson?.let { notificationProfiles.add(it) }

      if (conversation != null) {
        // Personal conversation
        if (conversation.type != ConversationType.GROUP) {
          val profiles = messages.mapNotNull { it.senderProfile }

          // The other participant, not the current user
          val sender = profiles.firstOrNull { it.uid != user?.uid }
          notificationTitle = sender?.fullName
          notificationPictureUrl = sender?.picture

        } else { // Group conversation
          // The properties string is decoded as a JSON map. A null string leaves the title and
          // picture unset.
          val properties = conversation.properties
          val conversationProperties = properties?.let {
            JsonCodec.instance.forType(JsonMaps.mapType)
              .decode(it)
          } as Map<*, *>?

          conversationProperties?.let { conv ->
            val name = conv.valueAt("name").cast(String::class.java, false)
            // Without a "name" entry, the title becomes the collection's full names joined with ",
            // ", for example "Ann, Ben".
            notificationTitle = name ?: db.profileDao()
              .getCollectionProfiles(conversation.profileCollectionId)
              .map { it.fullName }
              .joinToString()

            notificationPictureUrl = conv.valueAt("image").cast(String::class.java, false)
          }
        }

        // No attached image
        if (imageUrl == null) {
          // History is only added when there is no attached image, because the BigPictureStyle
          // branch shows no message list. The list is walked in reverse of the DAO order, and
          // MessagingStyle shows messages in the order they are added.
          messages.reversed().forEach { msg ->
            msg.senderProfile?.let { profile ->
              if (notificationProfiles.none { it.key == profile.uid }) {
                var profileImage: IconCompat? = null
                if (profile.picture != null) {
                  runCatching {
                    val image = Glide.with(context)
                      .asBitmap()
                      .load(profile.picture)
                      .circleCrop()
                      .submit()
                      .get()

                    profileImage = IconCompat.createWithBitmap(image)
                  }.onFailure {
                    Log.e("NotificationsManager", "Error loading image for notification")
                  }
                }

                notificationProfiles.add(
                  Person.Builder().apply {
                    setName(profile.fullName)
                    setIcon(profileImage)
                    setUri(null)
                    setKey(profile.uid)
                    setBot(false)
                    setImportant(false)
                  }.build()
                )
              }
            }

            // Messages with no sender profile, or with a null cdate, are skipped.
            val sender = notificationProfiles.find { it.key == msg.senderProfile?.uid }

            if (sender != null && msg.message.cdate != null) {
              // A blank text falls back to the label of the first file attachment, and can still
              // end up null.
              val text = msg.message.message.takeIf { !it.isNullOrBlank() }
                ?: (msg.message.attachmentsMediaItemList?.firstOrNull { it.type == MediaItemType.FILE_ATTACHMENT }
                  as? FileMediaItem)?.label

              notificationMessages.add(
                NotificationCompat.MessagingStyle.Message(
                  text,
                  msg.message.cdate!!.time,
                  sender
                )
              )
            }
          }
        }

        // Add or get new message
        if (absMessage != null) {
          // The incoming message is appended only if it is not already stored, so it is never
          // listed twice. If it is stored, only the sender's name is looked up.
          val messageExists = messages.any { it.message.id == absMessage.id }
          if (messageExists.not()) {
            // The sender is found in this order: an existing Person with the same uid, then a
            // database profile (which also sets the sender name), then the raw payload below.
            val sender = absMessage.from?.let { uid ->
              notificationProfiles.find { it.key == uid } ?: db.profileDao()
                .findProfileById(uid)?.let { profile ->
                notificationSenderName = profile.fullName
                Person.Builder().apply {
                  setName(profile.fullName)
                  setIcon(profile.picture?.let {
                    runCatching {
                      val image = Glide.with(context).asBitmap().load(it).circleCrop().submit().get()

                      IconCompat.createWithBitmap(image)
                    }.getOrNull()
                  })
                  setUri(null)
                  setKey(profile.uid)
                  setBot(false)
                  setImportant(false)
                }.build()
              }
            }

            // Unknown sender: fall back to the name sent with the raw message
            val sender2 = if (sender == null && absMessage.from != null && rawMessage != null) {
              rawMessage.valueAt("context")
                .cast(Map::class.java, true)
                ?.valueAt("sender")
                ?.cast(Map::class.java, true)
                ?.let { sender ->
                  listOfNotNull(
                    sender.valueAt("firstName").cast(String::class.java, true),
                    sender.valueAt("lastName").cast(String::class.java, true)
                  ).joinToString(" ")
                }
                ?.let { senderName ->
                  Person.Builder().apply {
                    setName(senderName)
                    setIcon(null)
                    setUri(null)
                    setKey(null)
                    setBot(false)
                    setImportant(false)
                  }.build().also { notificationSenderName = senderName }
                }
            } else sender

            notificationMessages.add(
              NotificationCompat.MessagingStyle.Message(
                absMessage.message,
                absMessage.cdate.time,
                sender2
              )
            )
          } else {
            // The stored sender's name is needed later for the "Name: text" content line in group
            // chats.
            notificationSenderName = messages.find { it.message.id == absMessage.id }?.senderProfile?.fullName
          }
        }
      }

      // The attachment is fetched with ResizingUrlLoader.skipProxyOption set to true. On failure
      // the result is null, and the code falls back to MessagingStyle.
      val attachedImage = if (imageUrl != null) {
        runCatching {
          Glide.with(context)
            .asBitmap()
            .load(imageUrl)
            .set(ResizingUrlLoader.skipProxyOption, true)
            .submit()
            .get()
        }.getOrNull()
      } else null

      // A decoded attachment selects BigPictureStyle. Otherwise MessagingStyle is owned by
      // curPerson, or by a Person named "" when no profile loaded. Both MessagingStyle branches
      // add the same messages.
      val messagingStyle = attachedImage?.let {
        NotificationCompat.BigPictureStyle()
          .bigPicture(it)
      }
        ?: if (curPerson != null) NotificationCompat.MessagingStyle(curPerson)
          .setConversationTitle(notificationTitle)
          .setGroupConversation(conversation?.type == ConversationType.GROUP)
          .also { style -> notificationMessages.forEach { style.addMessage(it) } }
        else NotificationCompat.MessagingStyle(Person.Builder().setName("").build())
          .setConversationTitle(notificationTitle)
          .setGroupConversation(conversation?.type == ConversationType.GROUP)
          .also { style -> notificationMessages.forEach { style.addMessage(it) } }

      // Tapping the notification opens CoreActivity with the "chat" tag and the conversation id.
      // CLEAR_TOP reuses an existing instance in the task.
      val resultIntent = Intent(context, CoreActivity::class.java).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        putExtra("pushNotificationTag", "chat")
        putExtra("CONVERSATION_ID", conversationId)
      }

      // The conversation id, parsed as an Int, is the request code, so each conversation keeps its
      // own PendingIntent. FLAG_UPDATE_CURRENT refreshes its extras. A non-numeric id makes toInt
      // throw, and the outer catch then logs it.
      val resultPendingIntent = PendingIntent.getActivity(
        context,
        conversationId?.toInt() ?: 0,
        resultIntent,
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
      )

      val channelId = context.getString(R.string.messenger_notification_channel_id)
      val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

      val builder = NotificationCompat.Builder(context, channelId).apply {
        setSound(soundUri)
        setSmallIcon(R.drawable.core_icon_notification)
        setGroup("ChatNotifications")
        setPriority(NotificationCompat.PRIORITY_HIGH)
        setCategory(NotificationCompat.CATEGORY_MESSAGE)
        setColor(context.resources.getColor(R.color.colorPrimary, context.theme))
        setStyle(messagingStyle)
        setAutoCancel(true)
        setContentIntent(resultPendingIntent)

        // The picture is circle-cropped only for PERSONAL conversations, so other conversation
        // types keep the original shape.
        if (notificationPictureUrl != null) {
          runCatching {
            Glide.with(context)
              .asBitmap()
              .load(notificationPictureUrl)
              .apply {
                if (conversation?.type == ConversationType.PERSONAL) {
                  this.circleCrop()
                }
              }
              .submit()
              .get()
          }.onSuccess {
            setLargeIcon(it)
          }.onFailure {
            Log.e("NotificationsManager", "Error loading image for notification")
          }
        }

        // BigPictureStyle shows no message list, so the title and text are set on the builder. In
        // a group with a known sender the text reads "Ben: hello", otherwise just "hello".
        // absMessage is non-null here because imageUrl only comes from it.
        if (attachedImage != null) {
          notificationTitle?.let { setContentTitle(it) }
          if (notificationPictureUrl == null) setLargeIcon(attachedImage)
          setContentText((
            if (conversation?.type == ConversationType.GROUP && notificationSenderName != null) "${notificationSenderName}: " else ""
          ) + (absMessage!!.message ?: ""))
        }

        // Reply is offered only when a user is loaded, the conversation allows posting, and the
        // API level is 20 or higher, where RemoteInput works in notifications.
        if (
          user?.uid !== null &&
          conversation != null &&
          conversation.canPost &&
          Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH
        ) {
          // The RemoteInput result key is the same uppercased label used as the button title.
          // FLAG_MUTABLE is required so the system can add the typed text to the broadcast intent.
          RemoteInput.Builder(context.getString(R.string.notification_reply_button_label).uppercase(Locale.getDefault()))
            .build()
            .let { remoteInput ->
              NotificationCompat.Action.Builder(
                null,
                context.getString(R.string.notification_reply_button_label).uppercase(Locale.getDefault()),
                PendingIntent.getBroadcast(
                  context.applicationContext, 
                  conversationId!!.toInt(), 
                  createReplyIntent(conversationId, user.uid),
                  PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                )
              ).addRemoteInput(remoteInput).build()
                .let { action -> addAction(action) }
            }
        }
      }

      // Notification channels exist only from API 26. The channel is created on every call before
      // notify, so it is in place before the first post.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val channelName = context.getString(R.string.messenger_notification_channel_title)
        val notificationChannel = NotificationChannel(
          channelId,
          channelName,
          NotificationManager.IMPORTANCE_HIGH
        ).apply {
          lockscreenVisibility = Notification.VISIBILITY_PUBLIC
          importance = NotificationManager.IMPORTANCE_HIGH
          manager.createNotificationChannel(this)
        }
      }

      // Keying by conversation id makes a new message replace that conversation's notification.
      // Without an id, the message id's hash is used, and a null id hashes to 0.
      val hashTag = conversationId?.toInt() ?: absMessage?.id.hashCode()
      manager.notify(hashTag, builder.build())
    } catch (e: Throwable) {
      // Rethrowing keeps coroutine cancellation working instead of logging it as an error.
      if (e is CancellationException) throw e
      Log.e("NotificationsManager", "Error showing notification", e)
    }
  }
}
