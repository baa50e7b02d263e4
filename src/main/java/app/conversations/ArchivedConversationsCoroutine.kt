/*
 * Opens the archived-conversations page over the given view through a router created by the view
 * model's host.
 */
package app.conversations

import android.view.View

suspend fun ArchivedConversationsCoroutine(viewModel: ConversationListViewModel, screen: View):
    Unit {
  val renderer = viewModel.host.createRouter()
  val params = mapOf("showArchivedConversations" to true)
  renderer.openPage(view = screen, context = viewModel.host, searchTerms = params)
}
