package app.lorvato

/**
 * The kind of cell an article context draws as, chosen by the style's "lorvaToType" value
 * ([key]); SOCIAL is the kind of the social article contexts.
 */
enum class LorvaToType(val key: String) {
    NORMAL("normal"),
    CARD("card"),
    COMPACT("compact"),
    BULLETIN("bulletin"),
    SOCIAL("social")
}
