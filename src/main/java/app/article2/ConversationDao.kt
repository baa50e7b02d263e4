package app.article2

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import app.converter.ConversationType
import app.transaction.SqlQuery
import com.renmetix.androidcore.engine.database.CoreDatabase_Impl
import com.renmetix.androidcore.engine.database.entity.Conversation
import java.util.concurrent.Callable

/**
 * Room's DAO for the Conversation table, created by CoreDatabase_Impl. Reads run through
 * ConversationQuery; inserts and updates through ConversationWriter, each list in one transaction.
 */
class ConversationDao(@JvmField val database: CoreDatabase_Impl) {
    @JvmField val channelDeleter = ChannelDeleter(database, 7)
    @JvmField val conversationDeletion = AgendaFragment2(database, 9)
    @JvmField val agendaFragment = AgendaFragment2(database, 10)

    /** Null for a null id (a message whose conversation isn't known). */
    suspend fun getById(id: String?): Conversation? = if (id == null) null else
        read(SqlQuery.acquire("SELECT * FROM conversation WHERE id = ?", 1).apply { bindString(1, id) }, 3) as Conversation?

    suspend fun existsById(id: String): Boolean =
        read(SqlQuery.acquire("SELECT EXISTS(SELECT 1 FROM conversation WHERE id = ?)", 1).apply { bindString(1, id) }, 5) as Boolean

    @Suppress("UNCHECKED_CAST")
    suspend fun getAll(): List<Conversation> =
        read(SqlQuery.acquire("SELECT * FROM conversation", 0), 0) as List<Conversation>

    /** The stored personal conversations, among which a new chat with one profile is looked for. */
    @Suppress("UNCHECKED_CAST")
    suspend fun personalDrafts(): List<Conversation> = read(
        SqlQuery.acquire("SELECT * FROM conversation WHERE type = ?", 1).apply { bindString(1, ConversationType.PERSONAL.value) }, 0
    ) as List<Conversation>

    suspend fun insert(conversations: List<Conversation>) {
        database.performTransaction(ConversationWriter(this, conversations, 0))
    }

    suspend fun update(conversations: List<Conversation>) {
        database.performTransaction(ConversationWriter(this, conversations, 1))
    }

    suspend fun update(conversation: Conversation) = update(listOf(conversation))

    suspend fun delete(conversations: List<Conversation>) {
        database.performTransaction(Callable { conversationDeletion.handleMultiple(conversations) })
    }

    private suspend fun read(query: SqlQuery, mode: Int): Any? =
        CoroutinesRoom.execute(database, false, CancellationSignal(), ConversationQuery(this, query, mode))
}
