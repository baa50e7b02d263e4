package profile

/**
 * The kind of a profile row (ItemConfig.itemType), by its "type" value in the profile module's
 * item list. UserProfileTable.createRow chooses the row by the position within this enum: text
 * rows (TEXT), switches (BOOLEAN), key-value rows (the others but PICTURE, which the header shows
 * and no row repeats). The keys are an own choice.
 */
enum class ItemType(@JvmField val key: String) {
    STRING("string"),
    TEXT("text"),
    NUMBER("number"),
    PICTURE("picture"),
    EMAIL("email"),
    PHONE("phone"),
    BOOLEAN("boolean");

    companion object {
        /** The type whose key is [key]; a missing or unknown type is a plain string row. */
        @JvmStatic
        fun fromKey(key: String?): ItemType = entries.firstOrNull { it.key == key } ?: STRING
    }
}
