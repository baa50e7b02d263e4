/*
 * Opens the profile attached to a message row by wrapping it in a ProfileContext2 and routing it
 * with the clicked view.
 */
package app.message.compose

import android.view.View
import com.renmetix.androidcore.engine.database.entity.Profile
import app.search2.ProfileContext2

internal class ProfileViewCoroutine(
  private val `worker`: MessageRow,
  private val `linkView`: View,
) {
  public suspend operator fun invoke() {
    val entry: Profile? = worker.profile
    // Rows without a profile do nothing.
    if (entry != null) {
      val profile: ProfileContext2 = ProfileContext2(entry,
              worker.conversationContext)
      worker.conversationContext.createRouter().handleContent(context = profile,
              view = linkView, onList = true)
    }
  }
}
