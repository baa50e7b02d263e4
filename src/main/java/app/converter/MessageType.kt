package app.converter

/**
 * A chat message is written by a user or sent by the system for a group event.
 */
enum class MessageType(@JvmField val value: String) {
    USER("user"),
    SYSTEM("system");

    companion object {
        /**
         * The first type whose value equals code, or null.
         */
        @JvmStatic
        fun findActionByCode(code: String?): MessageType? = entries.firstOrNull { it.value == code }
    }
}
