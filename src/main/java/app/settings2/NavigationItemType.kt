package app.settings2

import app.settings.ErrorMessageProvider
import java.util.Locale

/**
 * What a settings item does when it is tapped (NavigationItemHandler), and which table a
 * BasicTableParcelable opens. DispatchingInvoker builds the table from the ordinal: 0 dynamic,
 * 7 settings, 8 survey, 9 poll, 10 wizard, 11 content, 12 simple, 15 fields (the app debug screen's
 * raw text views), 18 offline mode and 20 info, so the order of the constants is fixed.
 */
enum class NavigationItemType : ErrorMessageProvider {
    PREFERENCES,
    INTERNAL_BROWSER,
    WEBVIEW,
    CONFIGURE_ACCOUNTS,
    SELECT_CHANNEL_TYPE,
    LOGIN_MENU,
    EDIT_USER_PROFILE,
    USER_ACCOUNT,
    SURVEY,
    POLL,
    WIZARD,
    NOTIFICATIONS,
    LANGUAGE,
    CHANNEL_ITEM,
    SEARCH_ITEM,
    VIEW_RAW_TEXT,
    NEWSLETTER_SUBSCRIPTION,
    APP_DEBUGGING,
    APP_PREFERENCES,
    EXTERNAL_BROWSER,
    APP_INFO,
    PROFILE_WALL;

    /** The row's key, e.g. "edit_user_profile": a navigation row holds its type as its label. */
    override fun getText(): String = name.lowercase(Locale.ROOT)
}
