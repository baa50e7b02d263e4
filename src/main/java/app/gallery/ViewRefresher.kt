/*
 * Re-runs content handling for this item's view through a new ActionRouter for its root context.
 */
package app.gallery

import android.view.View
import app.navigation.ActionRouter

class ViewRefresher(private val content: ContentItem, private val view: View) {
  suspend fun refresh() {
    ActionRouter(content.context.rootContext).handleContent(content.context, view, true)
  }
}
