package ids

import java.security.MessageDigest

/** The unique identifier of a plugin, made from its url. */
object PluginIds {

    /** The MD5 of the url as 32 lowercase hex digits: one url, one id. */
    @JvmStatic
    fun fromUrl(url: String): String =
        MessageDigest.getInstance("MD5").digest(url.toByteArray()).joinToString("") { "%02x".format(it) }
}
