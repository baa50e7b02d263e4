package tablayout

import com.squareup.moshi.Json

/**
 * The kind of a bottom tab, read from the "type" of each entry of layout.tabs. TabsBuilder tells
 * the kinds apart by ordinal (3 article, 4 people finder, 5 birthdays, 8 direct messages,
 * 9 notifications), so the order of the constants is fixed. [key] is the name in the
 * configuration.
 */
enum class LayoutType(val key: String) {
    @Json(name = "static") STATIC("static"),
    @Json(name = "magazine") MAGAZINE("magazine"),
    @Json(name = "channel") CHANNEL("channel"),
    @Json(name = "article") ARTICLE("article"),
    @Json(name = "peopleFinder") PEOPLE_FINDER("peopleFinder"),
    @Json(name = "birthdays") BIRTHDAYS("birthdays"),
    @Json(name = "shortcut") SHORTCUT("shortcut"),
    @Json(name = "settings") SETTINGS("settings"),
    @Json(name = "directMessages") DIRECT_MESSAGES("directMessages"),
    @Json(name = "notifications") NOTIFICATIONS("notifications"),
    @Json(name = "plugin") PLUGIN("plugin"),
    @Json(name = "url") URL("url"),
    @Json(name = "reactionsFeed") REACTIONS_FEED("reactionsFeed"),
    @Json(name = "module") MODULE("module"),
}
