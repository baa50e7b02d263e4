package app.style;

/**
 * A bundled icon.
 */
public enum IconSource {
    ACCOUNTS, ADD_IMAGE, ADD_TO_BOOKMARKS, ADD_TO_CONTACTS, ANNOUNCEMENTS, ARCHIVE, BIRTHDAYS,
    BLOCKED, BOOKMARKS, CALENDAR, CHECKMARK_DESELECTED, CHECKMARK_SELECTED, CLOCK, CLOSE,
    CALENDAR_END, CALENDAR_START,
    CLOSE_CIRCLED, COMMENTS, DROP_RIGHT_ARROW, EDIT, ENTRIES, FILE, FILE_DOC, FILE_EXCEL, FILE_PDF,
    FILE_POWERPOINT, FILTER, FLAG, GALLERY, GROUP_CHAT, LIKE,
    LOCATION, MAIL, MENU, MESSENGER, MORE_VERTICAL, NEW_CONVERSATION, NEW_POST, NOTIFICATIONS,
    PAUSE, PEOPLEFINDER, PHONE, PLAY, PLUGIN, PLUS, PROFILE_CARD, PROFILE_PICTURE, QUOTE_END,
    QUOTE_START, REFRESH, REORDER, REPLY, SAFETY, SAVE, SEARCH, SEND, SETTINGS, SHARE, SPEAKER,
    STOP, TRASH, WHATSAPP;

    public static final enums.EnumEntryList<IconSource> entries = new enums.EnumEntryList<>(values());

    /** The companion, under the name BookmarksViewModel reads it by. */
    public static final IconKey defaultKey = new IconKey();

    /** The icon's name in the page's o4c-icon links: its image file's name, the constant's name in lower case. */
    public String getIconName() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }

    /** The icon of a file attachment's type. */
    public static IconSource forFileType(style.FileTypeIcon type) {
        return type.getIcon();
    }

    /** The built-in icon of the given name (its image file's name: the constant's name in lower case), or null. */
    public static IconSource find(String name) {
        for (IconSource icon : values()) {
            if (icon.name().equalsIgnoreCase(name)) {
                return icon;
            }
        }
        return null;
    }
}
