package app.debug;

import java.util.Locale;

import app.settings.ErrorMessageProvider;

/**
 * The rows of the app debug screen. Each row holds its constant as its label, so that a tap on the
 * row (DebugMenuScreen.onItemBound) can tell which one it was; the text shown is set on the row.
 */
public enum MessageEntity implements ErrorMessageProvider {
    IMAGE_RESET,
    REBUILD_INDEX,
    RESET_WIZARD,
    RESET_DISMISSED_FORMS,
    REFRESH,
    CLEAR_WEBVIEW,
    WIPE_DATABASE,
    WIPE_PROPERTIES,
    REMOTE_CONFIG,
    UNSYNCED_EVENTS,
    PROFILE;

    /** The row's key, e.g. "reset_wizard". */
    @Override
    public String getText() {
        return name().toLowerCase(Locale.ROOT);
    }
}
