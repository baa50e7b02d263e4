/*
 * Serves article-list requests for one channel. Each callback runs as a coroutine on the IO
 * dispatcher inside the given scope and reports article ids read from the database through its
 * postback. Only a list request first asks the timeline repository to load channel articles.
 * Refresh and channel-change requests just re-query the stored ids. Every query uses the id and
 * category from the shared channel state at the moment it runs.
 */
package app.sync

import app.callback.ChannelPostback
import app.observe.ObserveKt
import app.paging.ChannelEvent
import app.paging.PagedSource
import app.progress.ProgressListener
import scopes.CloseableScope
import app.search2.LorvaTo
import app.search2.ChannelContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ChannelArticleSync(
    private val context: LorvaTo,
    private val channelState: ChannelContext,
    private val scope: CloseableScope) : PagedSource() {

    private val articleDao = context.database().articleDao()
    private val batchSize = 8
    private var pending = false

    override fun onArticleListRequested(observer: ProgressListener, postback: ObserveKt) {
        // Adding Dispatchers.IO to the scope's own context keeps the scope's Job as parent, so
        // cancelling the scope cancels this work, while database calls run off the caller's
        // thread.
        scope.launch(scope.coroutineContext + Dispatchers.IO) {
            requestArticleList(observer, postback)
        }
    }

    override fun onArticleListRefreshed(observer: ProgressListener, postback: ObserveKt) {
        scope.launch(scope.coroutineContext + Dispatchers.IO) {
            refreshArticleList(observer, postback)
        }
    }

    override fun onChannelChanged(event: ChannelEvent, postback: ChannelPostback) {
        scope.launch(scope.coroutineContext + Dispatchers.IO) {
            changeChannel(event, postback)
        }
    }

    private suspend fun requestArticleList(observer: ProgressListener, postback: ObserveKt) {
        syncArticles()
        // This runs after syncArticles returns even if loading failed, so the postback still gets
        // whatever ids are already stored.
        postback.onResult(queryArticleIds())
    }

    private suspend fun refreshArticleList(observer: ProgressListener, postback: ObserveKt) {
        postback.onResult(queryArticleIds())
    }

    private suspend fun changeChannel(event: ChannelEvent, postback: ChannelPostback) {
        postback.onResult(queryArticleIds())
    }

    /**
     * Counts the channel's sorted articles and loads the channel's articles
     * with 24 more than that count. Any failure is ignored.
     */
    private suspend fun syncArticles() {
        try {
            val articleCount =
                articleDao.countArticles(channelState.channel.id, channelState.channel.category)

            // With 10 stored articles, for example, preFetch is 34 and postFetch is 10.
            context.timelineRepository()
                .loadChannelArticles(
                    channel = channelState.channel,
                    preFetch = 24 + articleCount,
                    postFetch = articleCount
                )
        } catch (e: Throwable) {

        }
    }

    private suspend fun queryArticleIds(): MutableList<String> {
        return articleDao.queryArticleIds(
            channelState.channel.id,
            channelState.channel.category
        )
    }
}
