/*
 * Fetches saved articles matching query by running a DatabaseCallTask on the timeline DAO's
 * database inside a Room transaction, with a new CancellationSignal, and returns the rows as a
 * list.
 */
package app.search2

import androidx.room.CoroutinesRoom
import android.os.CancellationSignal
import app.article2.DatabaseCallTask
import com.renmetix.androidcore.engine.database.CoreDatabase_Impl

suspend fun loadSavedArticlesJob(repository : ArticleQuery, query: app.component.ArticleQuery): List<EntityArticleSearch> {
    val dao = repository.dataHost.database.timelineDao
    val cancellationSignal = CancellationSignal()
    return (CoroutinesRoom.execute(dao.db as CoreDatabase_Impl, true, cancellationSignal, DatabaseCallTask(dao, 0, query)) as List<EntityArticleSearch>).toList()
}
