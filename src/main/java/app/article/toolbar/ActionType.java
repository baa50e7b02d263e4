package app.article.toolbar;

import java.util.Locale;

import types.ActionTypeCompanion;

/**
 * The actions an article toolbar or byline can show. Callers dispatch on the ordinal (0 share to
 * 9 more), so the order is fixed; COMMENTS_BUTTON comes after the ten ordinals that they read.
 */
public enum ActionType {
    SHARE,
    ADD_TO_BOOKMARKS,
    COMMENTS,
    LIKE,
    LIKE_MODERN,
    AUTHOR,
    SOURCE,
    DATE,
    EDIT_MENU,
    MORE_MENU,
    COMMENTS_BUTTON;

    // Shorter names that some callers use for the same actions.
    public static final ActionType BOOKMARK = ADD_TO_BOOKMARKS;
    public static final ActionType MORE = MORE_MENU;

    public static final ActionTypeCompanion Companion = new ActionTypeCompanion();

    /**
     * The name that a style's toolbar and byline item lists give the action: the constant's name in
     * camel case ("addToBookmarks"), as StyleKey names its keys.
     */
    public final String key;

    ActionType() {
        StringBuilder camel = new StringBuilder();
        for (String word : name().split("_")) {
            camel.append(camel.length() == 0 ? word.toLowerCase(Locale.ROOT) : word.charAt(0) + word.substring(1).toLowerCase(Locale.ROOT));
        }
        key = camel.toString();
    }

    /** The action of the given key, or null for a key that names none. */
    public static ActionType fromKey(String key) {
        for (ActionType type : values()) {
            if (type.key.equals(key)) {
                return type;
            }
        }
        return null;
    }
}
