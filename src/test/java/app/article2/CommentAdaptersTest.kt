/*
 * Compiles the comment statements that ChannelDeleter and AgendaFragment2 supply for the given
 * numbers against the in-memory schema database, then reads the rows back. The key spans article
 * id and comment id. The same comment id under two articles stays as two rows, while a second
 * insert with the same pair replaces the first.
 */
package app.article2

import androidx.sqlite.db.SupportSQLiteDatabase
import com.renmetix.androidcore.engine.database.entity.Comment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

/** The comment table's writes as the comment DAO runs them: store or replace, edit, delete by key. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CommentAdaptersTest {
    private val room = SchemaDatabase.room()

    private fun comment(id: Long, articleId: Long, text: String?, parent: Long? = null) =
        Comment(articleId, 3, "news", id, parent, Date(1000 * id), text, "u$id", "Ann", false, null, "c$id", id == 9L)

    private fun texts(db: SupportSQLiteDatabase): List<String> =
        db.query("SELECT articleId, id, text, pending FROM Comment ORDER BY articleId, id").use {
            // Each row reads as article/id:text:pending, ordered by article and then id.
            generateSequence { if (it.moveToNext()) "${it.getLong(0)}/${it.getLong(1)}:${it.getString(2)}:${it.getInt(3)}" else null }.toList()
        }

    @Test
    fun commentsAreReplacedEditedAndDeletedByTheirWholeKey() {
        val db = SchemaDatabase.open()
        val insert = ChannelDeleter(room, 4)
        for (c in listOf(comment(1, 7, "a"), comment(1, 8, "other article"), comment(9, 7, "pending", 1), comment(1, 7, "a again"))) {
            db.compileStatement(insert.createQuery()).also { insert.bind(it, c) }.executeInsert()
        }
        // Four inserts leave three rows, because 7/1 was replaced by "a again".
        assertEquals(listOf("7/1:a again:0", "7/9:pending:1", "8/1:other article:0"), texts(db))

        val update = AgendaFragment2(room, 6)
        db.compileStatement(update.createQuery()).also { update.bind(it, comment(1, 7, "edited")) }.executeUpdateDelete()
        val delete = AgendaFragment2(room, 5)
        // The delete matches by key only, so a comment with null text still removes row 8/1.
        db.compileStatement(delete.createQuery()).also { delete.bind(it, comment(1, 8, null)) }.executeUpdateDelete()
        assertEquals(listOf("7/1:edited:0", "7/9:pending:1"), texts(db))
        db.close()
    }
}
