package actions

/**
 * The view model whose header button launches a [ViewActionTask] (CaptureDispatcher's kind 28):
 * the conversation list, whose archived-conversations button builds that kind with itself.
 */
typealias ViewActionModel = app.conversations.ConversationListViewModel
