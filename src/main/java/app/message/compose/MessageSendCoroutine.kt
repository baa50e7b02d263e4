/*
 * Resolves a message row's text and passes it, trimmed, to a callback.
 */
package app.message.compose

import app.network.StringCallback

internal class MessageSendCoroutine(
  private val `worker`: MessageRow,
) {
  public suspend operator fun invoke(`callback`: StringCallback) {
    val ctx = worker.conversationContext
    val value: String? = worker.message.getMessageText(database = ctx.database, translator = ctx.translator, contactProfile = worker.profile)
    // Null or blank text produces no callback at all. For example, "  hi " yields "hi", while "
    // " is dropped.
    if (value != null && value.isNotBlank() == true) {
      val trimmed: String = value.trim()
      callback.onResult(trimmed)
    }
  }
}
