package app.settings;

import java.util.Locale;

/**
 * The rows of a settings table that tell themselves apart by key (the offline mode table's switch
 * and download button): each row holds its constant as its label; the text shown is set on the row.
 */
public enum SettingKey implements ErrorMessageProvider {
    OFFLINE_MODE_SWITCH,
    DO_IT_NOW_BUTTON;

    /** The row's key, e.g. "offline_mode_switch". */
    @Override
    public String getText() {
        return name().toLowerCase(Locale.ROOT);
    }
}
