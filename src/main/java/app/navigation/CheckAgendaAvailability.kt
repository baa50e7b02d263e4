/*
 * Runs the HasAgendaItems database check on Dispatchers.IO, so a caller on the main thread can
 * simply await the true or false result.
 */
package app.navigation

import com.renmetix.androidcore.engine.database.entity.Channel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckAgendaAvailability(
    private val repository: ArticleDetailViewModel,
    private val channel: Channel
) {
    suspend operator fun invoke(): Boolean = withContext(Dispatchers.IO) {
        HasAgendaItems(repository, channel).invoke()
    }
}
