package app.content

import androidx.paging.DataSource
import app.search2.ChannelContext
import app.search2.ChildContext
import app.search2.LorvaTo
import app.shared.util.mapJsonToArticleDetail
import kotlinx.coroutines.CoroutineScope

/**
 * The pages of a magazine's article detail: the collection's (channel's) stored articles in the
 * channel's order, each as an article context under [parent].
 */
class ContentPageLoader(
    private val parent: ChildContext,
    private val collection: ChannelContext,
    @Suppress("UNUSED_PARAMETER") scope: CoroutineScope,
) : DataSource.Factory<Int, LorvaTo>() {
    override fun create(): DataSource<Int, LorvaTo> {
        val channel = collection.channel
        return collection.database.articleDao().queryByChannel(channel.category, channel.id)
            .map { mapJsonToArticleDetail(it, parent) }
            .create()
    }
}
