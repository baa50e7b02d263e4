package content

/**
 * What a channel holds (Channel.contentType): [value] is the key in the channel's info JSON
 * ("contentType") or its type. The keys other than "agenda" and "_appcontent" are own choices.
 */
enum class ContentType(@JvmField val value: String) {
    NORMAL("normal"),
    AGENDA("agenda"),
    EVENT("event"),
    APP_CONTENT("_appcontent"),
    PEOPLE_FINDER("peopleFinder"),
    PROFILE_CARD("profileCard"),
    TICKET("ticket"),
    SCANNER("scanner"),
}
