package cell

/**
 * A section of an article cell's byline layout, by the code that a BylineItem's section order
 * names ("byline", "media", "title", "body").
 */
enum class ComponentType(@JvmField val code: String) {
    BYLINE("byline"),
    TITLE("title"),
    MEDIA("media"),
    BODY("body");

    companion object
}
