package app.conversations

import app.tasks.Tasks
import app.timeline.SuspendTask
import com.renmetix.androidcore.engine.database.entity.Conversation

suspend fun ConversationActionCoroutine(
  viewModel: ConversationListViewModel,
  id: String?,
  action: Conversation?
): Unit {
  // A null id or action is passed unchanged to SuspendTask, which runs through Tasks.runScoped.
  Tasks.runScoped(SuspendTask(viewModel, id, action))
}
