package app.magazine

import app.article2.StatementUpdateTask
import com.renmetix.androidcore.engine.database.CoreDatabase_Impl
import app.media3.l0_2

suspend fun ArticleListViewModel.clearCache() {
    val repository = context.database().channelDao()
    // The cache statement task runs through l0_2.l on the dao's database.
    l0_2.l(repository.database as CoreDatabase_Impl, StatementUpdateTask(repository, 0))
}
