package popup

import androidx.lifecycle.MutableLiveData
import app.json3.JsonMaps
import app.media4.BaseAnalyticsViewModel
import app.search2.LorvaTo
import app.style.StyleResolver
import java.util.Date

/**
 * The view model of the article popup (ArticleDetailPopupFragment), made by
 * DestinationViewModelFactory for an article context and the destination's options. It holds the
 * style read from the options' "style" entry, the time the page was last loaded (set when the
 * fragment launches the load), and the top bar page that the fragment publishes, which is the
 * base's page state, as the article detail publishes its bar there.
 */
class WebViewModel(
    @JvmField val host: LorvaTo,
    @JvmField val options: Map<*, *>?,
) : BaseAnalyticsViewModel(host) {
    @JvmField
    var lastRefreshed: Date? = null

    @JvmField
    val styleResolver = StyleResolver(
        host,
        options?.let { JsonMaps.valueAtPath("style", it, true).asType(Map::class.java, true) },
        null,
    )

    @Suppress("UNCHECKED_CAST")
    val config: MutableLiveData<Any?>
        get() = pageState as MutableLiveData<Any?>
}
