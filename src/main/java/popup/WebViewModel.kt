package popup

import androidx.lifecycle.MutableLiveData
import app.article3.ArticleWebStyle
import app.html.ParcelHelper
import app.json3.JsonMaps
import app.media4.BaseAnalyticsViewModel
import app.network.ObservableList
import app.network.g0_2
import app.search2.LorvaTo
import java.util.Date
import kotlinx.coroutines.Dispatchers

/**
 * The view model of the article popup (ArticleDetailPopupFragment), made by
 * DestinationViewModelFactory for an article context and the destination's options. It holds the
 * style read from the options' "style" entry, the time the page was last loaded (set when the
 * fragment launches the load), the article's web page (html, built once it is observed), and the
 * top bar page that the fragment publishes, which is the base's page state, as the article detail
 * publishes its bar there.
 */
class WebViewModel(
    @JvmField val host: LorvaTo,
    @JvmField val options: Map<*, *>?,
) : BaseAnalyticsViewModel(host) {
    @JvmField
    var lastRefreshed: Date? = null

    @JvmField
    val styleResolver = ArticleWebStyle(
        host,
        options?.let { JsonMaps.valueAtPath("style", it, true).asType(Map::class.java, true) as Map<*, *>? },
    )

    /** The style and the article under the names that the popup's binding reads. */
    @JvmField
    val style: ArticleWebStyle = styleResolver

    @JvmField
    val article: LorvaTo = host

    /** The article's web page, built on the IO dispatcher. */
    @JvmField
    val html: ObservableList<Any?> = g0_2.k(Dispatchers.IO, { emit(ParcelHelper.articleHtml(host)) }, 0)

    @Suppress("UNCHECKED_CAST")
    val config: MutableLiveData<Any?>
        get() = pageState as MutableLiveData<Any?>
}
