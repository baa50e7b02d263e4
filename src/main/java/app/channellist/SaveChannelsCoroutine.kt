/*
 * Resets the saved order: every loaded channel is written back with user_sort 0, which makes
 * hasUserSortOrder false, and the list is reloaded. SaveChannelsCoroutine wraps this for the
 * reset-order dialog.
 */
package app.channellist

import app.search2.ChannelContext
import com.renmetix.androidcore.engine.database.entity.Channel

internal suspend fun saveChannels(viewModel:ChannelListViewModel) {
    // Nothing is written when no list is loaded.
    val value = viewModel.channels.value?.map { (it.context as ChannelContext).channel } ?: return
    viewModel.childContext.database.channelDao().insertAll(
        value.map { Channel.toChannel(it.toChannelJson().copy(user_sort = 0), it.root, it.category, null) }
    )
    viewModel.loadChannelItems()
}

/** The save as the block that the reset-order dialog launches. */
class SaveChannelsCoroutine(
    private val viewModel: ChannelListViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { saveChannels(viewModel) }
}
