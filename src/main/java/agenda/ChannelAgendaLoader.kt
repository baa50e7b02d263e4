/*
 * Runs ChannelSaveAction for "agenda" inside a Room transaction on the channel DAO's database. It
 * then pairs the resulting Channel with the view model's channel in a ChannelContext stored as
 * bookmarksChannelContext.
 */
package agenda

import com.renmetix.androidcore.engine.database.entity.Channel
import app.article2.ChannelSaveAction
import app.search2.ChannelContext
import kotlinx.coroutines.CoroutineScope
import app.shared.util.RoomTransactions

class ChannelAgendaLoader(val viewModel: AgendaViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val channelDao = viewModel.channel.database.channelDao()
        val channelRepository = viewModel.channel.channel
        val query = ChannelSaveAction(channelDao, channelRepository, "agenda")
        // Throws ClassCastException if the transaction's result is not a Channel.
        val agenda = RoomTransactions.withTransaction(channelDao.database, query) as Channel
        viewModel.bookmarksChannelContext = ChannelContext(agenda, viewModel.channel)
    }
}
