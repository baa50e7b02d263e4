package app.html

import io.pebbletemplates.pebble.PebbleEngine
import io.pebbletemplates.pebble.loader.StringLoader
import java.io.StringWriter

/**
 * The HTML pages that the app serves to its web views itself. The temp-token page sends the web
 * view on to the signed link given as "url" (HTML-escaped).
 */
object HtmlTemplates {
    private const val TEMP_TOKEN_PAGE =
        "<!DOCTYPE html><html><head><meta charset=\"utf-8\">" +
            "<meta http-equiv=\"refresh\" content=\"0; url={{ url }}\"></head>" +
            "<body><a href=\"{{ url }}\">{{ url }}</a></body></html>"

    private val engine by lazy { PebbleEngine.Builder().loader(StringLoader()).build() }

    /** The temp-token page with [values] filled in; null when it can't be rendered. */
    @JvmStatic
    fun render(values: Map<String, Any?>): String? = runCatching {
        val writer = StringWriter()
        engine.getTemplate(TEMP_TOKEN_PAGE).evaluate(writer, values)
        writer.toString()
    }.getOrNull()
}
