package app.converter

/**
 * The kind of a messenger conversation, as the server names it in "type".
 */
enum class ConversationType(val value: String) {
    GROUP("group"),
    PERSONAL("personal");

    companion object {
        @JvmStatic
        fun fromValue(value: String?): ConversationType? = entries.firstOrNull { it.value == value }
    }
}
