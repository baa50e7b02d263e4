package app.magazine

import app.article2.StatementUpdateTask
import com.renmetix.androidcore.engine.database.CoreDatabase_Impl
import androidx.room.CoroutinesRoom

suspend fun ArticleListViewModel.clearCache() {
    val repository = context.database().channelDao()
    // The cache statement task runs through CoroutinesRoom.execute on the dao's database.
    CoroutinesRoom.execute(repository.database as CoreDatabase_Impl, true, StatementUpdateTask(repository, 0))
}
