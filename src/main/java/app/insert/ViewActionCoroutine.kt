package app.insert

import android.view.View
import app.content.LinkedContent

internal class ViewActionCoroutine(
  private val `host`: AttachmentImageView,
  private val `target`: LinkedContent,
  private val `linkView`: View,
) {
  public suspend operator fun invoke() {
    // A new router is created on every call to open the link.
    host.renderContext.createRouter().openLink(target, linkView)
  }
}
