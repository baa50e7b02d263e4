package app.converter

/**
 * The group event that a system message carries in the "type" of its meta JSON.
 */
enum class GroupEventType(val value: String) {
    MEMBER_ADDED("add"),
    MEMBER_REMOVED("remove"),
    GROUP_NAME_CHANGED("name"),
    GROUP_IMAGE_CHANGED("image");

    companion object {
        @JvmStatic
        fun parseEventType(value: String): GroupEventType? = entries.firstOrNull { it.value == value }
    }
}
