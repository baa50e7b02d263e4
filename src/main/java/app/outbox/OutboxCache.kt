package app.outbox

import android.content.Context
import java.io.File

/**
 * The in-app messages last fetched from the server, kept as JSON text in [file] ("outbox.json" in
 * the cache directory). The system may clear that directory, so a missing file is normal.
 */
class OutboxCache(val context: Context, val file: File) {
    /** The stored JSON, or null when the file is missing or can't be read. */
    fun read(): String? = runCatching { file.readText() }.getOrNull()
}
