/*
 * Writes sync results into the database by running write tasks in transactions on the provider's
 * DAOs. Every write is skipped when its list is empty, and each write runs in its own transaction,
 * one after another in the same coroutine. When cleanup is enabled, orphans are found by matching
 * ids against the newly received data, and the orphans are passed to one more task.
 */
package app.sync3

import app.article2.BatchWriteTask
import app.article2.ConversationWriter
import app.article2.DatabaseCallTask
import app.converter.Message as Message2
import com.renmetix.androidcore.engine.database.entity.Conversation
import com.renmetix.androidcore.engine.messenger.json.Message

suspend fun cleanupOrphans(
    input: ArrayList<Message2>,
    provider: ConversationRepository,
    conversationIds: ArrayList<String>,
    cleanupEnabled: Boolean,
    pendingMessages: List<Message2>,
    pendingConversations: List<Message>
) {
    val db2 = provider.database

    if (input.isNotEmpty()) {
        db2.messageDao().let { dao ->
            dao.database.performTransaction(BatchWriteTask(dao, input, 0))
        }
    }

    if (conversationIds.isNotEmpty()) {
        db2.messageDao().let { dao -> dao.database.performTransaction(DatabaseCallTask(dao, 9, conversationIds)) }
    }

    // Each pending message is checked against every received item, so the work grows with both
    // list sizes.
    if (cleanupEnabled) {
        // Messages without a work UUID that no longer appear in the received message list
        val orphanedMessages = pendingMessages.filter { msg ->
            if (msg.workUUID != null) false
            else pendingConversations.none { conv -> conv.id == msg.id }
        }
        // If cleanup is enabled but nothing is orphaned, no transaction is opened.
        if (orphanedMessages.isNotEmpty()) {
            db2.messageDao().let { dao ->
                dao.database.performTransaction(BatchWriteTask(dao, orphanedMessages, 1))
            }
        }
    }
}

suspend fun cleanupOrphansFromArticleMeta(
    input: Pair<List<Conversation>, List<Conversation>>,
    provider: ConversationRepository,
    pendingMessages: List<Message2>,
    cleanupEnabled: Boolean,
    pendingConversations: List<Conversation>,
    messengerConversations: List<com.renmetix.androidcore.engine.messenger.json.Conversation>
) {
    val db2 = provider.database

    // The two halves of the pair go through the same conversation DAO with different mode
    // arguments, and the first half is committed before the second.
    if (input.first.isNotEmpty()) {
        db2.conversationDao().let { dao ->
            dao.database.performTransaction(ConversationWriter(dao, input.first, 0))
        }
    }

    if (input.second.isNotEmpty()) {
        db2.conversationDao().let { dao -> dao.database.performTransaction(ConversationWriter(dao, input.second, 1)) }
    }

    if (pendingMessages.isNotEmpty()) {
        db2.messageDao().let { dao -> dao.database.performTransaction(BatchWriteTask(dao, pendingMessages, 0)) }
    }

    if (cleanupEnabled) {
        // Stored conversations that the messenger no longer reports
        val orphanedConvs = pendingConversations.filter { conv ->
            messengerConversations.none { it.id == conv.id }
        }
        // Orphans are passed on by their profile collection id, not their conversation id; several
        // orphans sharing one id give repeated entries.
        val conversationIds = orphanedConvs.map { it.profileCollectionId }
        if (conversationIds.isNotEmpty()) {
            db2.profileCollectionDao().let { dao -> dao.database.performTransaction(DatabaseCallTask(dao, 10, conversationIds)) }
        }
    }
}
