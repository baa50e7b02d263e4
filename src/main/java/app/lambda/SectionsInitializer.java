package app.lambda;

import app.settings.SettingsTable;
import app.settings2.SettingsDestination;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The lazy initializer of a settings table's sections style. Case 27, the only one that the code
 * names, gives the table the style of the settings screen; subclasses of SettingsTable that
 * override getSections do not read it.
 */
public final class SectionsInitializer extends Lambda implements Function0 {
    public final Object owner;
    public final int caseIndex;

    public SectionsInitializer(Object owner, int caseIndex) {
        super(0);
        this.owner = owner;
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        SettingsTable table = (SettingsTable) this.owner;
        return new SettingsDestination(table.context, null);
    }
}
