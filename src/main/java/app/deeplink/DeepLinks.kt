package app.deeplink

import app.config.AppUtils
import okhttp3.HttpUrl

/** Tells the links into the app from other links, as the router opens them. */
object DeepLinks {
    /** A link into the app: its host is one of the app's trusted hosts. */
    fun isAppLink(link: HttpUrl): Boolean = AppUtils.isTrustedHost(link)

    /** Whether the link is on [host]. */
    fun matchesHost(link: HttpUrl, host: String?): Boolean = link.host == host
}
