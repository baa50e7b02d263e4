package app.navbar;

/**
 * The kinds of top-bar item that NavItemFactory builds, by the "type" code that the configuration
 * (and the conversation screen) gives them. NavItemFactory tells them apart by ordinal, so the
 * order of the constants is fixed.
 */
public enum ArticleBindingBase {
    SETTINGS("settings"),
    PEOPLE_FINDER("people_finder"),
    SEARCH("search"),
    BOOKMARKS("bookmarks"),
    WELCOME("welcome"),
    NOTIFICATIONS("notifications"),
    NEW_POST("new_post"),
    MESSENGER("messenger"),
    SOURCE_FILTER("source_filter"),
    ADD_TO_CONTACTS("add_to_contacts"),
    GROUP_CONVERSATION_SETTINGS("group_conversation_settings"),
    PERSONAL_CONVERSATION_SETTINGS("personal_conversation_settings"),
    CONVERSATION_BAR("conversation_bar"),
    ARTICLE("article"),
    CHANNEL("channel"),
    ARTICLE_DETAIL("article_detail"),
    CHANNEL_ORDER("channel_order"),
    MENU("menu"),
    ACCOUNT("account"),
    PLUGIN("plugin"),
    PROFILE_CARD("profile_card");

    /** The item's type code in the configuration. */
    public final String code;

    ArticleBindingBase(String code) {
        this.code = code;
    }
}
