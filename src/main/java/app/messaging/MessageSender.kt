/*
 * Sends a chat message by queueing a background upload and storing a local copy of the message at
 * once. sendMessage puts the message body (as JSON), conversation id and sender id into the work
 * input, builds a one-time MessengerWorker request, and reuses that request's UUID as both the
 * local message id and its workUUID, which links the stored row to its upload. The row is inserted
 * and the conversation's latest date updated before the work is enqueued.
 */
package app.messaging

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Path
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.renmetix.androidcore.engine.media.mediaItems.MediaItem
import com.renmetix.androidcore.engine.messenger.json.NewMessageBody
import com.renmetix.androidcore.engine.messenger.json.NewMessageBodyJsonAdapter
import com.renmetix.androidcore.engine.workers.MessengerWorker
import app.main.getComponents
import app.json3.JsonCodec
import app.converter.Message
import app.converter.MessageType
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException

class MessageSender() {
    suspend fun sendMessage(newMessageBody: NewMessageBody, conversationId: String, senderId: String, context: Context) {
        val component = context.getComponents()
        val json = NewMessageBodyJsonAdapter(JsonCodec.moshi().moshi)
        // The body is serialized to JSON text first, so every input entry is a plain string under
        // a fixed key.
        val workData = Data.Builder().apply {
            mapOf(
                "MSG_BODY" to json.toJson(newMessageBody),
                "CONVERSATION_ID" to conversationId,
                "SENDER_ID" to senderId
            ).forEach { (key, value) ->
                putString(key, value)
            }
        }.build()
        // The work runs only with a connected network, and failed attempts back off exponentially
        // from 10000 ms, roughly 10 s, then 20 s, then 40 s.
        val workRequest = OneTimeWorkRequestBuilder<MessengerWorker>()
            .setInputData(workData)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .addTag("POST_MESSAGE")
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000L, TimeUnit.MILLISECONDS)
        // On API 31 and above the request is expedited, and it falls back to ordinary work when
        // the expedited quota runs out.
        if (android.os.Build.VERSION.SDK_INT >= 31) {
            workRequest.setExpedited(androidx.work.OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
        }
        // The built request's id is created here and is used as the message id, the workUUID and
        // the unique work name.
        val requestId = workRequest.build()

        var mediaItems = newMessageBody.mediaItems
        if (mediaItems != null) {
            // Each item is rebuilt with only its url in the map and its type, so the stored JSON
            // keeps no other fields.
            mediaItems = mediaItems.map { mediaItems -> MediaItem(mapOf("url" to mediaItems.url), mediaItems.type) }
        }

        val message = Message(requestId.id.toString(), conversationId,
            senderId, MessageType.USER, Date(), newMessageBody.text,
            newMessageBody.extra, when (mediaItems) {
                // A message without media stores null, not an empty JSON list.
                null -> null
                else -> JsonCodec.moshi().moshi.adapter<List<MediaItem>>(List::class.java).toJson(mediaItems)
            },
            workUUID = requestId.id)

        component.apply {
            database.messageDao().insert(listOf(message))
            // If the conversation is not in the database, nothing is updated.
            database.conversationDao().getById(conversationId)?.copy(latestMessageDate = message.cdate)?.let { database.conversationDao().update(it) }
            val manager = WorkManager.getInstance(context)
            // Queue the upload as unique work keyed by the request id
            manager.enqueueUniqueWork("POST_MESSAGE_" + requestId.id, ExistingWorkPolicy.APPEND_OR_REPLACE, requestId)
        }
    }
}
