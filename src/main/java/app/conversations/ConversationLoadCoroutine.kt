/*
 * Starts loading conversations on the view model, passing its host's analytics.
 */
package app.conversations

suspend fun ConversationLoadCoroutine(viewModel: ConversationListViewModel): Unit {
  val analytics = viewModel.host.analytics
  viewModel.loadConversations(analytics)
}
