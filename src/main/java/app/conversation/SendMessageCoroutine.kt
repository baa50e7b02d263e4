/*
 * Sends the draft text through the messenger worker, quoting the selected reply and carrying the
 * pending attachment. A draft conversation is first created by a sync job; after sending, it
 * becomes the session's conversation and is pushed to conversationSource so the live queries
 * follow it. The reply, edited message and attachment are then cleared, while any throwable hands
 * off to the error job on the main thread.
 */
package app.conversation

import app.main.AppComponent
import app.shared.util.MapConverter as JsonStrings
import livedata.update
import app.converter.Message as ConversationMessage
import app.channel.SyncJob
import app.tasks.Tasks
import com.renmetix.androidcore.engine.database.entity.Conversation
import com.renmetix.androidcore.engine.messenger.json.NewMessageBody
import com.renmetix.androidcore.engine.workers.MessengerWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ConversationViewModel.sendMessage(messageText: String) {
    try {
        // Only a draft needs a new conversation; for an existing one this stays null and its own
        // id is used.
        val conversation: Conversation? = if (session.conversation.id != "draft_conversation") {
            null
        } else {
            Tasks.run(SyncJob(this, null, 2)) as Conversation?
        }
        val text = messageText
        val selected = activityState
        val reply = selected.value as Pair<*, *>?
        val str: String? = if (reply != null) {
            val message = reply.first as ConversationMessage
            JsonStrings.toJson(
                mapOf(
                    "replyToMessage" to mapOf(
                        "id" to message.id,
                        "fromId" to message.fromId,
                        "message" to message.message,
                        "attachments" to message.attachmentsList
                    )
                )
            )
        } else {
            null
        }
        val item = pendingAttachment.value
        val list = if (item != null) listOf(item) else null
        val body = NewMessageBody(text, str, list)
        val user = session.userProfile
        // Without a user profile or uid nothing is sent, yet the clearing below still runs.
        if (user != null) {
            val uid = user.uid
            if (uid != null) {
                session.engine().messenger()
                val id = conversation?.id ?: session.conversation.id
                val a = session.rootContext.root.component.context
                MessengerWorker.sendMessage(body, id, uid, a)
            }
        }
        if (conversation != null) {
            session.conversation = conversation
            (session.conversationSource as androidx.lifecycle.MutableLiveData<Conversation>).update(conversation)
        }
        activityStateLive.update(null)
        editedMessageLive.update(null)
        pendingAttachmentLive.update(null)
    } catch (e: Throwable) {
        withContext(Dispatchers.Main, SendErrorJob(this, null))
    }
}
