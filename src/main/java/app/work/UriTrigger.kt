/*
 * A uri trigger whose equality and hash combine the uri and the descendants flag.
 */
package app.work

import android.net.Uri

class UriTrigger(val descendants: Boolean, val uri: Uri) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class check, so a subclass instance never equals a UriTrigger.
        if (other?.javaClass != UriTrigger::class.java) return false
        other as UriTrigger
        if (uri != other.uri) return false
        return descendants == other.descendants
    }

    override fun hashCode(): Int {
        return uri.hashCode() * 31 + descendants.hashCode()
    }
}
