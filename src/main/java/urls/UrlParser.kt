package urls

import android.app.ActivityManager
import android.content.Context
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/** Reads the links that the app is handed (deep links, plugin and web-view URLs, JSON values). */
object UrlParser {

    /** The link as an HttpUrl, or null when it is no http or https URL. */
    @JvmStatic
    fun parse(url: String): HttpUrl? = url.toHttpUrlOrNull()

    /** Whether the device counts itself as a low-RAM device. */
    @JvmStatic
    fun isLowRamDevice(context: Context): Boolean =
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).isLowRamDevice
}
