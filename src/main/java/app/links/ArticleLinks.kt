package app.links

import app.attachments.ImageApi
import app.config.ServiceFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.ResponseBody

/**
 * An image link of an article's media on the image proxy: the proxy's address, the media's url and
 * type, and the article's id, as ImageApi.fetchArticle asks for them.
 */
class ArticleLink(val proxy: HttpUrl, val url: String, val type: String, val articleId: String)

/** The article image link that this URL is (an http(s) URL with url, type and art parameters), or null. */
fun String?.parseArticleLink(): ArticleLink? {
    val link = this?.toHttpUrlOrNull() ?: return null
    val url = link.queryParameter("url") ?: return null
    val type = link.queryParameter("type") ?: return null
    val articleId = link.queryParameter("art") ?: return null
    return ArticleLink(link.newBuilder().encodedPath("/").query(null).build(), url, type, articleId)
}

/**
 * The image of an article link, streamed from its proxy (ImageApi.fetchArticle); null when the proxy
 * answers without a body. The proxy sizes article images itself, so the width is not sent.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun fetchArticleImage(serviceFactory: ServiceFactory, link: ArticleLink, width: Int): ResponseBody? =
    withContext(Dispatchers.IO) {
        (serviceFactory.createService(ImageApi::class.java, link.proxy.toString()) as ImageApi)
            .fetchArticle(link.url, link.type, link.articleId).execute().body()
    }
