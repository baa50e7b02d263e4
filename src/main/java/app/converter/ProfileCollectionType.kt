package app.converter

/**
 * What a stored profile collection holds. The string value names it where it is stored as text.
 */
enum class ProfileCollectionType(private val stringValue: String?) {
    MAIN("main"),
    CHANNEL_BASED("channel"),
    BIRTHDAYS("birthdays"),
    MESSENGER("messenger"),
    CONVERSATION_MEMBERS("conversationMembers"),
    SEARCH_RESULTS("searchResults"),
    PEOPLE_FINDER_2("peopleFinder");

    fun getStringValue(): String? = stringValue
}
