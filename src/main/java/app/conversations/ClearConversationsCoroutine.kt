package app.conversations

import app.article2.ConversationWriter
import com.renmetix.androidcore.engine.database.CoreDatabase_Impl

/**
 * Reverses the leave marking: sets isRemovedByUser back to false in one transaction, then clears the
 * in-memory list.
 */
internal suspend fun ConversationListViewModel.clearConversations() {
    val conversationDao = host.database.conversationDao()
    val conversations = items
    val dao = conversationDao
    val updated = conversations.map { it.copy(isRemovedByUser = false) }
    (dao.database as CoreDatabase_Impl).performTransaction(ConversationWriter(dao, updated, 1))
    items.clear()
}
