package urls

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/** Reads the links that the app is handed (deep links, plugin and web-view URLs, JSON values). */
object UrlParser {

    /** The link as an HttpUrl, or null when it is no http or https URL. */
    @JvmStatic
    fun parse(url: String): HttpUrl? = url.toHttpUrlOrNull()

    /** Whether the active network reaches the internet, so a download can start now. */
    @JvmStatic
    fun isOnline(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** Whether the device counts itself as a low-RAM device. */
    @JvmStatic
    fun isLowRamDevice(context: Context): Boolean =
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).isLowRamDevice
}
