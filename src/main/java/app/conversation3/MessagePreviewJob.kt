/*
 * Emits exactly one preview per run: null when there is no message, sender name plus body for user
 * messages, or else text rendered from the source item's database, settings manager and sender
 * profile.
 */
package app.conversation3

import app.channelfilter.ConversationMessage
import app.converter.MessageType
import app.network.ResultCollector

class MessagePreviewJob(private val message: ConversationMessage?, private val source: ConversationItem) {
    suspend fun run(result: ResultCollector) {
        if (message == null) {
            result.emit(null)
            return
        }
        if (message.message.type == MessageType.USER) {
            // First name wins, last name is used only when first name is null, and a missing
            // profile gives null.
            val name = message.senderProfile?.let { it.firstName ?: it.lastName }
            val body = message.message.message
            // A null or blank body emits just the name, which may itself be null.
            if (body.isNullOrBlank()) {
                result.emit(name)
            } else {
                // Example: first name Ana and body hi emit Ana: hi.
                result.emit(if (name != null) "$name: ${message.message.message}" else message.message.message)
            }
            return
        }
        val messageData = message.message
        val context = source.context
        val database = context.database
        val menuItem = context.settingsManager
        val profile = message.senderProfile
        val messageText = messageData.getMessageText(database, menuItem, profile)
        result.emit(messageText)
    }
}
