package app.survey;

import app.settings.ErrorMessageProvider;

import java.util.Locale;

/**
 * The button rows of the survey screen. A row holds its constant as its label, so that rows are
 * matched by it (ButtonRowItem.isSameItem); the text shown is set on the row.
 */
public enum ButtonAction implements ErrorMessageProvider {
    SUBMIT;

    /** The row's key, e.g. "submit". */
    @Override
    public String getText() {
        return name().toLowerCase(Locale.ROOT);
    }
}
