package app.imageloading

import app.analytics.AppPreferencesRepository
import app.attachments.ArticleImageLoader
import app.attachments.ImageApi
import app.config.ServiceFactory
import app.links.parseArticleLink
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.HttpUrlFetcher
import com.bumptech.glide.load.model.GlideUrl
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Glide's fetcher for an image url that ResizingUrlLoader hands in: the image comes through the
 * image proxy (or, for an article link, as that article's image), [requestedWidth] wide at least.
 * With [skipProxy] the url is fetched as it is.
 */
class ArticleModel(
    val url: GlideUrl,
    val requestedWidth: Int,
    val pool: AppPreferencesRepository,
    val serviceFactory: ServiceFactory,
    val skipProxy: Boolean,
) : DataFetcher<InputStream> {
    /** The open response stream, closed by [cleanup]. */
    var stream: InputStream? = null
    private var job: Job? = null
    private var direct: HttpUrlFetcher? = null

    val isArticleUrl: Boolean
        get() = url.toStringUrl().parseArticleLink() != null

    /** The image proxy's API, at the proxy url of the magazine's configuration. */
    fun createApi(): ImageApi {
        val configuration = pool.getPreferencesOrDefault().magazineConfiguration
        return serviceFactory.createService(
            ImageApi::class.java, checkNotNull(configuration.proxyUrl ?: configuration.baseUrl)) as ImageApi
    }

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        if (skipProxy) {
            direct = HttpUrlFetcher(url, TIMEOUT_MS).also { it.loadData(priority, callback) }
            return
        }
        job = CoroutineScope(Dispatchers.IO).launch { ArticleImageLoader(this@ArticleModel, callback).load() }
    }

    override fun cleanup() {
        direct?.cleanup()
        runCatching { stream?.close() }
        stream = null
    }

    override fun cancel() {
        direct?.cancel()
        job?.cancel()
    }

    override fun getDataClass(): Class<InputStream> = InputStream::class.java

    override fun getDataSource(): DataSource = DataSource.REMOTE

    private companion object {
        const val TIMEOUT_MS = 2500
    }
}
