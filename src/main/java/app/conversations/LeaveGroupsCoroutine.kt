/*
 * Marks all listed conversations as removed by the user in one database transaction, pauses, then
 * leaves each group. When a user uid is known, one ConversationActionCoroutine per item runs
 * concurrently in the given scope, and all of them are awaited. Any failure is logged and
 * swallowed. The in-memory list is cleared at the end whether or not a uid was found.
 */
package app.conversations

import android.util.Log
import app.article2.ConversationWriter
import com.renmetix.androidcore.engine.database.CoreDatabase_Impl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay

internal suspend fun ConversationListViewModel.leaveGroups(scope: CoroutineScope) {
    // Mark every conversation as removed in the database
    val conversationDao = host.database.conversationDao()
    val conversations = items
    val dao = conversationDao
    val updated = conversations.map { it.copy(isRemovedByUser = true) }
    (dao.database as CoreDatabase_Impl).performTransaction(ConversationWriter(dao, updated, 1))

    // Wait three seconds before leaving the groups
    delay(3000)

    val uid = host.userProfile?.uid
    if (uid != null) {
        try {
            val count = items.size
            val tasks = ArrayList<Deferred<*>>(count)
            var idx = 0
            while (idx < count) {
                val conv = items[idx]
                tasks.add(scope.async { ConversationActionCoroutine(this@leaveGroups, uid, conv) })
                idx++
            }
            tasks.awaitAll()
        } catch (e: Throwable) {
            Log.e("MessengerViewModel", "Error leaving groups", e)
        }
    }
    items.clear()
}
