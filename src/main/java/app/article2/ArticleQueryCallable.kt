package app.article2

import androidx.room.RoomSQLiteQuery
import androidx.room.util.query as runQuery
import java.util.concurrent.Callable

/**
 * Runs a read query of the article DAO and maps its rows by the kind the caller gives: 25 gives
 * each row's id and media JSON, as the offline image download selects them. The cursor is closed
 * and the query released afterwards.
 */
class ArticleQueryCallable(
    private val dao: ArticleDao,
    private val query: RoomSQLiteQuery,
    @JvmField val kind: Int
) : Callable<List<ArticleQueryCallable.MediaRow>> {

    /** An article's id and the JSON of its media. */
    class MediaRow(@JvmField val id: Long, @JvmField val media: String?)

    override fun call(): List<MediaRow> {
        val cursor = runQuery(dao.database, query, false, null)
        try {
            val idColumn = cursor.getColumnIndexOrThrow("id")
            val mediaColumn = cursor.getColumnIndexOrThrow("media")
            val rows = ArrayList<MediaRow>(cursor.count)
            while (cursor.moveToNext()) {
                rows.add(MediaRow(cursor.getLong(idColumn), if (cursor.isNull(mediaColumn)) null else cursor.getString(mediaColumn)))
            }
            return rows
        } finally {
            cursor.close()
            query.release()
        }
    }
}
