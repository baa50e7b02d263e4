package app.feedeffects

import android.content.Context
import app.feed.ui.GlideImageFetcher
import app.feed.ui.ReadMoreWidget
import app.search2.ChannelContext
import app.search2.LorvaTo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lorvato.FlexLorvaTo

/**
 * The app widget column's effect while it lists items (AppWidgetFeedColumn): the images of the
 * first [count] items are fetched ahead, as the rows load them (GlideImageFetcher), so that the
 * rows find them in Glide's cache. An image that fails to load is left to its row.
 */
class FeedEffect(
    private val items: Collection<*>,
    @Suppress("UNUSED_PARAMETER") widget: ReadMoreWidget,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") channel: ChannelContext?,
    private val count: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.IO) {
        for (item in items.take(count)) {
            val url = FlexLorvaTo(item as LorvaTo, null, null).getMediaItem()?.url ?: continue
            runCatching { GlideImageFetcher(context, url, null).invoke(this, null) }
        }
    }
}
