package app.search2

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import com.renmetix.androidcore.engine.database.CoreDatabase_Impl
import app.article2.DatabaseCallTask
import query.SelectBuilder

class ArticleCountCoroutine (
  private val channelRepository: ArticleQuery
  ) {

  suspend fun count(): Int {
    var builder: SelectBuilder = this.channelRepository.buildSortedQuery()

    builder.groupByArticle()
    val query = builder.build()
    val dao = this.channelRepository.owner.database.articleDao()
    val results = CoroutinesRoom.execute(dao.database as CoreDatabase_Impl, true, CancellationSignal(), DatabaseCallTask(dao, 0, query))
    var count = (results as List<*>).size
    return count
  }
}
