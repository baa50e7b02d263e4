package app.article3

import app.json3.JsonMaps
import app.media.MediaStore
import kd.r_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun tempValue(store: MediaStore, key: r_2): String? {
    val map = withContext(Dispatchers.IO) { loadTemptValue(store, key) }
    // Null when nothing loads; otherwise the "tempt" entry coerced to a String.
    return map?.let { JsonMaps.find("tempt", it, true).coerceToValue(String::class.java, true) }
}
