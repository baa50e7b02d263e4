@file:JvmName("Strings")

package strings

/** The text without surrounding white space, or null when that leaves nothing (or the text is null). */
fun trimToNull(text: String?): String? = text?.trim()?.takeIf { it.isNotEmpty() }
