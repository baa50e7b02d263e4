package com.renmetix.androidcore.engine.notifications.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.lifecycle.viewModelScope
import app.channel.SyncJob
import app.notifications.NotificationSync
import app.sync3.ConversationRepository
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.renmetix.androidcore.CoreActivity
import com.renmetix.androidcore.CoreApplication
import com.renmetix.androidcore.engine.database.CoreDatabase
import com.renmetix.androidcore.engine.messenger.json.Message
import com.renmetix.tzorg.R
import app.main.getComponents
import utils.DrawableUtils
import app.json3.JsonCodec
import app.json3.JsonMaps
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.timeline.TimelineRepository
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicInteger
import notifications.NotificationsManager
import kotlin.random.Random
import app.network.MutableObservableValue

/** Shared by every instance of the service (see [CoreFirebaseMessagingService.messageEvents]). */
private val sharedTokenStore = MutableObservableValue<String>()

/** Shared by every instance of the service, starting at a random value in each process. */
private val sharedNotificationCounter = AtomicInteger(Random.nextInt())

class CoreFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Notification ids come from this counter, which all service instances share. Reusing an id
     * replaces the notification shown under it.
     */
    private val notificationCounter = sharedNotificationCounter

    private val tokenStore = sharedTokenStore

    /**
     * The push tokens that [onNewToken] receives, for the activity to hand on to the view model.
     * One store for all instances, so the activity's own instance sees the running service's.
     */
    val messageEvents: MutableLiveData<String> get() = tokenStore

    override fun onMessageReceived(message: RemoteMessage) {
        // A missing tag leaves theTag null, which falls through to the default branch below.
        val theTag = if (JsonMaps.hasPath("tag", message.data)) {
            message.data["tag"]
        } else null

        // some FCM dct messages will have no tag, just message - others will have a
        // notification tag - handle these two cases differently

        if (theTag == "chat") {
            // For chat messages, extract chatData and process it in the background
            val dataJson = if (JsonMaps.hasPath("data", message.data)) {
                message.data["data"]
            } else null

            if (dataJson != null) {
                // fromJson returns null for a JSON null literal, so the check below is needed
                // before reading chatData.
                val fullData = JsonCodec.moshi().moshi.adapter<Map<String, Any?>>(JsonMaps.mapType).fromJson(dataJson)
                if (fullData != null) {
                    val chatData = JsonMaps.valueAtPath("chatData", fullData, fromCleaned = true).valueAs(Map::class.java, true)
                    if (chatData != null) {
                        // Each chat message gets its own IO scope with a SupervisorJob. Nothing
                        // keeps a reference to it, so the work is not cancelled when the service
                        // is destroyed.
                        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
                            processChatData(chatData)
                        }
                    }
                }
            }
        } else if (theTag == "notificationcenter") {
            if (JsonMaps.hasPath("message", message.data)) {
                // The article sync graph is built only when CoreApplication reports it is enabled.
                // Otherwise no notification is handled and only the cookieJarScope refresh runs.
                if (isAppInitialized()) {
                    val notificationReferences = getComponents()
                    val networkReferences = getComponents()
                    val storageReferences = getComponents()
                    val serviceFactory = notificationReferences.serviceFactory
                    val appReferences = getComponents()
                    val context = applicationContext
                    val database: CoreDatabase = appReferences.database
                    val articleRepository = appReferences.notificationHelper
                    val prefetchRepository = appReferences.actionPayload
                    val analyticsRepository = appReferences.analyticsRepository
                    val stateManager = appReferences.stateManager
                    val articlePager = TimelineRepository(articleRepository, serviceFactory, database, prefetchRepository, appReferences.channelSync, stateManager)
                    val articleSync = NotificationSync(serviceFactory, database, articlePager, analyticsRepository, context)
                    // GlobalScope lets processing outlive this service instance; it is never tied
                    // to the service lifecycle.
                    GlobalScope.launch {
                        processNotificationCenter(articleSync, this@CoreFirebaseMessagingService, message)
                    }
                } else {
                    val cookieJarScope = getComponents().cookieJarScope
                    cookieJarScope.viewModelScope.launch(cookieJarScope.viewModelScope.coroutineContext) {
                        cookieJarScope.refresh()
                    }
                }
            }
        }
        else {
            // This branch handles every tag other than "chat" and "notificationcenter", including
            // a missing tag, and requires a non-null message body.
            if (JsonMaps.hasPath("message", message.data) && message.data["message"] != null) {
                val notificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // When the user has notifications turned off, the message is dropped without any
                // other handling.
                if (notificationManager.areNotificationsEnabled()) {
                    val body = message.data["message"]
                    val title = message.data["title"]

                    val intent = Intent(this, CoreActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

                    intent.putExtra("pushNotificationTag", "default")
                    // The whole RemoteMessage is attached, which works because RemoteMessage is
                    // Parcelable.
                    intent.putExtra("pushNotificationPayload", message)

                    // A random request code keeps each PendingIntent distinct. With a shared code,
                    // FLAG_UPDATE_CURRENT would overwrite the extras of earlier notifications
                    // still on screen. FLAG_IMMUTABLE is required for apps targeting Android 12
                    // and later.
                    val pendingIntent = PendingIntent.getActivity(
                        this,
                        Random.nextInt(Int.MAX_VALUE),
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )

                    val channelId = getString(R.string.default_notification_channel_id)
                    val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    val notificationBuilder = NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.core_icon_notification)
                        .setContentTitle(title)
                        .setContentText(body)
                        .setStyle(NotificationCompat.BigTextStyle().bigText(body))
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent)

                    // Creating a channel that already exists does not change its importance or
                    // vibration, so these settings only apply the first time.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Since android Oreo notification channel is needed.
                        val channelName = applicationContext.getString(R.string.default_notification_channel_title)
                        val channel = NotificationChannel(
                            channelId,
                            channelName,
                            NotificationManager.IMPORTANCE_DEFAULT
                        )
                        channel.enableVibration(true)
                        notificationManager.createNotificationChannel(channel)
                    }

                    notificationManager.notify(
                        notificationCounter.getAndIncrement(),
                        notificationBuilder.build()
                    )
                }
            }
        }
    }

    override fun onNewToken(newToken: String) {
        // The store is updated only when the token differs from the one tokenStore.d() returns.
        if (newToken != tokenStore.value) {
            DrawableUtils.setValue(tokenStore, newToken)
        }
    }

    /**
     * This throws ClassCastException if the running Application is not a CoreApplication.
     */
    fun isAppInitialized(): Boolean {
        val application = application
        return (application as CoreApplication).enabled
    }

    /**
     * Shows the chat notification of a pushed chat message: its conversation's messages and the
     * pushed message, with the pushed message's own sender data for a sender not stored yet. A
     * conversation not stored yet is fetched first, so that the notification has its title and a
     * reply can be sent to it.
     */
    private suspend fun processChatData(chatData: Map<*, *>) {
        val conversationId = JsonMaps.valueAtPath("conversation", chatData, fromCleaned = true).valueAs(String::class.java, true)
        val components = applicationContext.getComponents()
        if (conversationId != null && components.database.conversationDao().getById(conversationId) == null) {
            SyncJob().runOnIo(ConversationRepository(applicationContext, components.notificationHelper, components.serviceFactory, components.database, components.stateManager))
        }
        val message = JsonCodec.moshi().moshi.adapter(Message::class.java).fromJsonValue(chatData)
        NotificationsManager(applicationContext).showNotification(message, chatData, conversationId)
    }

    /** Syncs the notification center's notifications and dispatches the unread ones at once. */
    private suspend fun processNotificationCenter(sync: NotificationSync, service: Context, message: RemoteMessage) {
        sync.syncNotifications(true)
    }
}
