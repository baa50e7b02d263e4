/*
 * Opens a URL through the host view holder's router when run as a coroutine body. The scope and
 * the constructor's continuation argument are not used.
 */
package app.insert

import android.view.View
import okhttp3.HttpUrl as LinkedContent
import app.insert.InsertBlockViewHolder as AttachmentImageView
import kotlinx.coroutines.CoroutineScope

internal class ViewActionCoroutine(
  private val `host`: AttachmentImageView,
  private val `target`: LinkedContent,
  private val `linkView`: View,
  @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
  public override suspend operator fun invoke(scope: CoroutineScope) {
    // createRouter() is called on every invocation, and the clicked link view is passed along with
    // the URL.
    host.context.createRouter().openLink(target, linkView)
  }
}
