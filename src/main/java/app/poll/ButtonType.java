package app.poll;

import app.settings.ErrorMessageProvider;

import java.util.Locale;

/**
 * The button rows of a poll (PollBlock): the vote-again button and each answer. A row holds its
 * constant as its label, so that rows are matched by it (ButtonRowItem.isSameItem); the text shown
 * is set on the row.
 */
public enum ButtonType implements ErrorMessageProvider {
    POLL_BUTTON,
    POLL_ANSWER;

    /** The row's key, e.g. "poll_answer". */
    @Override
    public String getText() {
        return name().toLowerCase(Locale.ROOT);
    }
}
