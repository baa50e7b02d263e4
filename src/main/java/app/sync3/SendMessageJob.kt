/*
 * Sends the text through MessengerWorker, then shows a notification that uses the user id as the
 * conversation id.
 */
package app.sync3

import android.content.Context
import com.renmetix.androidcore.engine.messenger.json.NewMessageBody
import com.renmetix.androidcore.engine.workers.MessengerWorker
import notifications.NotificationsManager

class SendMessageJob(
    private val context: Context?,
    private val text: String,
    private val userId: String,
    private val token: String
) {
    suspend fun run() {
        // A null context returns at once, so nothing is sent or shown.
        val ctx = context ?: return
        val body = NewMessageBody(text = text)
        
        // 1. Send via MessengerWorker
        MessengerWorker.sendMessage(body, userId, token, ctx)
        
        // 2. Show notification
        val notificationsManager = NotificationsManager(ctx)
        // No message is passed here, only that id.
        notificationsManager.showNotification(absMessage = null, rawMessage = null, specifiedConversationId = userId)
    }
}
