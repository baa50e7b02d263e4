package inserts

/**
 * The kind of an insert, as the "type" of its data names it. BaseTextUtils.createInsert picks the
 * insert class by the ordinal, so the order of the constants is part of the contract. The keys
 * are the app's own; the schedule's forms use the form type names (poll, quiz, survey).
 */
enum class InsertType(@JvmField val key: String) {
    TEXT("text"),
    CHANNEL("channel"),
    ARTICLES("articles"),
    ARTICLE("article"),
    POLL("poll"),
    QUIZ("quiz"),
    SURVEY("survey"),
    AD("ad"),
    AD_PLUGIN("adPlugin"),
    PLUGIN("plugin"),
    IMAGE("image"),
    CHANNELS("channels"),
    EVENT_HEADER("eventHeader"),
    CONTENT("content"),
    PLUGIN_PANEL("pluginPanel"),
}
