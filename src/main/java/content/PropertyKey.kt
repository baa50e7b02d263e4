package content

/** The keys of a channel's info JSON (Channel.info), each with its name in that JSON. */
enum class PropertyKey(@JvmField val value: String) {
    COLOR("color"),
    CONTENT_TYPE("contentType"),
    DEFAULT_IMAGE("defaultImage"),
    DOWNLOAD_URL("downloadUrl"),
    GROUP_BY("groupBy"),
    INTRO("intro"),
    LOCATION("location"),
    PEOPLE_FINDER_CONFIG("peopleFinderConfig"),
    THUMB_ICON("thumbIcon"),
    THUMB_IMAGE("thumbImage"),
    TICKET("ticket"),
    TICKET_FIELD("ticketField"),
    TITLE("title"),
}
