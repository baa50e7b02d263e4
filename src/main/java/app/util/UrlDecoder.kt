package app.util

import java.net.URLDecoder

/** Decodes the percent-encoded path segments of app links. */
object UrlDecoder {
    /** [value] with its %XX escapes (UTF-8) and '+' decoded; null stays null. */
    @JvmStatic
    fun decode(value: String?): String? = value?.let { URLDecoder.decode(it, "UTF-8") }
}
