/*
 * Inserts ContentNotificationRow values through ChannelDeleter with 6 into the in-memory schema
 * database and reads every column back as text. It then marks a row read through AgendaFragment2
 * with 8. Each row supplies its columns as an array in table order: id, type, cdate, channelId,
 * articleId, read_status, data, aggregation, count.
 */
package app.article2

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The notification center's store: NotificationSync's rows go into ContentNotification, a repeated id replacing the row; a selected one is marked read. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContentNotificationStoreTest {
    private val room = SchemaDatabase.room()

    private fun row(vararg columns: Any?) = object : ContentNotificationRow {
        override fun contentNotificationColumns(): Array<Any?> = arrayOf(*columns)
    }

    @Test
    fun rowsAreStoredReplacedByIdAndMarkedRead() {
        val db = SchemaDatabase.open()
        val insert = ChannelDeleter(room, 6)
        for (r in listOf(
            row(1L, "new_article", 1000L, 7L, 70L, 0L, "{\"t\":1}", null, 1L),
            row(2L, "new_comment", 2000L, null, 70L, 1L, null, "{\"n\":2}", 2L),
            row(1L, "new_article", 3000L, 7L, 71L, 0L, null, null, 1L),
        )) {
            db.compileStatement(insert.createQuery()).also { insert.bind(it, r) }.executeInsert()
        }
        val rows = db.query("SELECT id, type, cdate, channelId, articleId, read_status, data, aggregation, count FROM ContentNotification ORDER BY id").use {
            // Null columns print as "-", so missing data, aggregation and channel stay visible in
            // the comparison.
            generateSequence { if (it.moveToNext()) (0..8).joinToString("|") { i -> it.getString(i) ?: "-" } else null }.toList()
        }
        // The second insert with id 1 replaced the whole first row, so cdate became 3000,
        // articleId 71 and data null.
        assertEquals(listOf("1|new_article|3000|7|71|0|-|-|1", "2|new_comment|2000|-|70|1|-|{\"n\":2}|2"), rows)
        val markRead = AgendaFragment2(room, 8)
        db.compileStatement(markRead.createQuery()).also { markRead.bind(it, row(1L, "new_article", 3000L, 7L, 71L, 0L, null, null, 1L)) }.executeUpdateDelete()
        // Row 2 was already read (1), so no unread rows means row 1 was set to read.
        val unread = db.query("SELECT id FROM ContentNotification WHERE read_status=0").use { it.count }
        assertEquals(0, unread)
        db.close()
    }
}
