package app.conversations

import app.tasks.Tasks
import app.timeline.SuspendTask
import com.renmetix.androidcore.engine.database.entity.Conversation

suspend fun ConversationActionCoroutine(
  viewModel: ConversationListViewModel,
  id: String?,
  action: Conversation?
): Unit {
  // The leave runs through Tasks.runScoped; both id and action must be set.
  Tasks.runScoped { SuspendTask().leaveConversation(viewModel.host.router.conversationRepository, id!!, action!!) }
}
