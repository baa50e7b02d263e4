/*
 * Finds the display name of the author of the message a row replies to and reports it through a
 * callback. It reports null when there is no reply or no author id.
 */
package app.message.compose

import com.renmetix.androidcore.engine.database.entity.Profile
import app.network.StringCallback
import app.json3.JsonMaps

internal class SenderNameCoroutine(
  private val `worker`: MessageRow,
) {
  public suspend operator fun invoke(`callback`: StringCallback) {
    var result: String?
    val record = worker.replyToMessage
    if (record != null) {
      val fromId: String? = JsonMaps.valueAtPath("fromId", record, true).valueAs(String::class.java, true)
      if (fromId != null) {
        val entry: Profile? =
            worker.conversationContext.database.profileDao().findProfileById(fromId)
        // A stored profile with a non-null full name gives that name. Otherwise the raw id is
        // reported, so an unknown "u42" yields "u42".
        result = entry?.fullName ?: fromId
      } else {
        result = null
      }
    } else {
      result = null
    }
    // The callback runs exactly once on every path, possibly with null.
    callback.onResult(result)
  }
}
