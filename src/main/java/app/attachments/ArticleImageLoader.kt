/*
 * Loads an image for a Glide fetch. It reads the model's URL, takes out the o4c_art query value
 * and rebuilds the URL without it. It then downloads either an article image or a plain image, at
 * a width rounded up to a multiple of 100. The response body is wrapped in a length-aware stream,
 * stored on the model and passed to the data callback. Any exception during the download goes to
 * onLoadFailed instead.
 */
package app.attachments

import android.net.Uri
import androidx.core.net.toUri
import app.imageloading.ArticleModel
import app.links.fetchArticleImage
import app.links.parseArticleLink
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.util.ContentLengthInputStream
import com.bumptech.glide.util.Preconditions
import okhttp3.ResponseBody
import java.io.InputStream

class ArticleImageLoader(
    private val model: ArticleModel,
    private val dataCallback: DataFetcher.DataCallback<in InputStream>
) {
    suspend fun load() {
        val url = model.url.toStringUrl()?.toUri()
        // Any exception from reading the query yields null, so the URL is then used unchanged.
        val oArtId = runCatching { url?.getQueryParameter("o4c_art") }.getOrNull()
        // drop the o4c_art parameter from the url, it is sent separately
        val uniqueUrl = if (oArtId != null) url?.let { uri ->
            uri.queryParameterNames
                .mapNotNull { if (it != "o4c_art") Pair(it, uri.getQueryParameter(it)) else null }
                .toMap()
                .let { params ->
                    uri.buildUpon().clearQuery().apply {
                        params.forEach { appendQueryParameter(it.key, it.value) }
                    }.build()
                }
        } else {
            url
        }
        if (uniqueUrl == null) {
            return
        }
        try {
            // next multiple of 100 above the requested width
            val width = (model.requestedWidth / 100 + 1) * 100
            val data = if (model.isArticleUrl) {
                model.url.toStringUrl().parseArticleLink()?.let {
                    fetchArticleImage(model.serviceFactory, it, width)
                }
            } else {
                // The cleaned URL is percent-encoded here because the API declares its url query
                // as already encoded, and the removed id travels as its own parameter.
                model.createApi().fetchImage(
                    link = Uri.encode(uniqueUrl.toString()),
                    width = width,
                    articleId = oArtId
                )
            }
            // An article link that fails to parse leaves data null, and checkNotNull throws, which
            // the catch reports as a load failure.
            Preconditions.checkNotNull<ResponseBody>(data)
                .let { body ->
                    val contentLength = body.contentLength()
                    model.stream = ContentLengthInputStream.obtain(body.source().inputStream(), contentLength)
                    dataCallback.onDataReady(model.stream)
                }
        } catch (e: Exception) {
            dataCallback.onLoadFailed(e)
        }
    }
}
