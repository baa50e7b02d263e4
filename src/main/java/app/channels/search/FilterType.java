package app.channels.search;

import app.settings.ErrorMessageProvider;

import java.util.Locale;

/**
 * The kind of a search filter row, held as the row's label: a click on the row opens the channel,
 * date or engine-specific filter screen that its kind names.
 */
public enum FilterType implements ErrorMessageProvider {
    CHANNEL, DATE, CUSTOM;

    /** The kind's key, e.g. "channel". */
    @Override
    public String getText() {
        return name().toLowerCase(Locale.ROOT);
    }
}
