package app.html

/**
 * Formats an already HTML-escaped text for the article page: each line break becomes a `<br>`,
 * so a multi-line label keeps its lines inside the link it is shown in.
 */
class TextFormatter {
    fun format(text: String): String = text.replace("\r\n", "\n").replace("\n", "<br>")
}
