package app.settings;

import java.util.Locale;

/**
 * Table rows that carry no text of their own and are told apart by kind (the offline-mode table's
 * progress bar). A row holds its constant as its label, so that rows are matched by it.
 */
public enum TableItemType implements ErrorMessageProvider {
    PROGRESS_BAR;

    /** The row's key, e.g. "progress_bar". */
    @Override
    public String getText() {
        return name().toLowerCase(Locale.ROOT);
    }
}
