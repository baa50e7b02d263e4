package app.settings;

import java.util.Locale;

/**
 * The rows of the wizard settings table (SettingsWizard): its restart and reset buttons hold this
 * kind as their label; the text shown is set on the row.
 */
public enum WizardKind implements ErrorMessageProvider {
    RESTART;

    /** The row's key, "restart". */
    @Override
    public String getText() {
        return name().toLowerCase(Locale.ROOT);
    }
}
