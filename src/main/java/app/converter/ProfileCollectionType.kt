package app.converter

/**
 * What a stored profile collection holds. The string value names it where it is stored as text.
 */
enum class ProfileCollectionType(private val stringValue: String?) {
    MAIN("main"),
    CHANNEL_BASED("channel_based"),
    BIRTHDAYS("birthdays"),
    MESSENGER("messenger"),
    CONVERSATION_MEMBERS("conversation_members"),
    SEARCH_RESULTS("search_results"),
    PEOPLE_FINDER_2("people_finder");

    fun getStringValue(): String? = stringValue
}
