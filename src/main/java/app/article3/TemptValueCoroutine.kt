/*
 * Loads a map for the key on the IO dispatcher and returns its "tempt" entry as a string, or null
 * when no map is loaded.
 */
package app.article3

import app.json3.JsonMaps
import app.media.MediaStore
import okhttp3.HttpUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun tempValue(store: MediaStore, key: HttpUrl): String? {
    val map = withContext(Dispatchers.IO) { loadTemptValue(store, key) }
    return map?.let { JsonMaps.find("tempt", it, true).coerceToValue(String::class.java, true) }
}
