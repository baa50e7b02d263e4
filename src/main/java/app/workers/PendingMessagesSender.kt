/*
 * Resends queued messages for the given work requests. Stored messages whose workUUID matches are
 * loaded oldest first, and each one is sent through MessengerWorker. The whole loaded list is then
 * passed to a batch write task.
 */
package app.workers

import androidx.room.CoroutinesRoom
import com.squareup.moshi.Types
import Ba.UncheckedJsonAdapter
import android.content.Context
import android.os.CancellationSignal
import app.article2.BatchWriteTask
import app.article2.MessageQuery
import app.converter.Message
import app.shared.util.MapConverter
import app.json3.JsonCodec
import com.renmetix.androidcore.engine.database.CoreDatabase_Impl
import com.renmetix.androidcore.engine.messenger.json.NewMessageBody
import com.renmetix.androidcore.engine.workers.MessengerWorker
import androidx.work.WorkInfo
import app.main.getComponents
import statements.RoomStatementFactory

internal suspend fun PendingMessagesSender(
    context: Context,
    workIds: List<WorkInfo>
): Unit {
    val messageDao = context.getComponents().database.messageDao()

    val workUUIDs = workIds.map { workInfo -> workInfo.id.toString() }
    val size = workUUIDs.size
    val builder = StringBuilder()
    builder.append("SELECT * FROM message WHERE workUUID IN (")
    // The binds below fill positions 1 to size, one for each work UUID, so the placeholder count
    // must equal size.
    MapConverter.appendPlaceholders(size, builder)
    val query = RoomStatementFactory.acquire(size, builder.append(") ORDER BY cdate ASC").toString())
    workUUIDs.forEachIndexed { index, workUUID ->
        query.bindString(index + 1, workUUID)
    }
    // The query runs inside a transaction, and results arrive ordered by cdate, so the sends go
    // out oldest first.
    val messages = CoroutinesRoom.execute(
        messageDao.database as CoreDatabase_Impl,
        true,
        CancellationSignal(),
        MessageQuery(messageDao, query, 2)
    ) as List<Message>
    // With no matching messages, the function returns before the batch write.
    if (messages.isEmpty()) return

    val mapper: UncheckedJsonAdapter<List<Map<String, Any>>> = JsonCodec.moshi().adapter(Types.newParameterizedType(List::class.java, Map::class.java)) as UncheckedJsonAdapter<List<Map<String, Any>>>
    messages.forEach { entity ->
        val entityText = entity.message ?: return@forEach
        val entityFromId = entity.fromId ?: return@forEach
        val entityMetadata = entity.attachments?.let { mapper.parse(it) }
        val mutableMessage = NewMessageBody(
            text = entityText,
            extra = entity.meta,
            mediaItems = entity.attachmentsMediaItemList
        )
        MessengerWorker.sendMessage(
            body = mutableMessage,
            conversationId = entity.conversationId,
            senderId = entityFromId,
            context = context
        )
    }

    // The batch write gets every loaded message, including those skipped above.
    CoroutinesRoom.execute(messageDao.database as CoreDatabase_Impl, true,
        BatchWriteTask(messageDao, messages, 1)
    )
}
