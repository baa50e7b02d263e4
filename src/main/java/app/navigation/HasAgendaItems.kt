/*
 * Reports whether a channel has any sources of type "agenda", by querying the channel-source DAO
 * with the channel's id and category.
 */
package app.navigation

import com.renmetix.androidcore.engine.database.entity.Channel

class HasAgendaItems(
    private val repository: ArticleDetailViewModel,
    private val channel: Channel
) {
    suspend operator fun invoke(): Boolean {
        val sourceDao = repository.appComponents.database.channelSourceDao()
        return sourceDao.getSourcesByType(
            channel.id,
            channel.category,
            "agenda"
        ).isNotEmpty()
    }
}
