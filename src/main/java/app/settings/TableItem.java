/*
 * Base for rows in a settings table. Each row holds a label, its owning table, an attribute map,
 * and observable fields for bindings: title, text, warnings, errors, error, enabledState (true at
 * first) and visibleState (false at first). Subclasses supply the layout through getLayoutRes. The
 * diff callbacks compare rows through isSameItem and isSameContent, which are plain equals unless
 * a subclass overrides them. OfflineModeTable.saveSettings reads modified to decide whether to
 * write.
 */
package app.settings;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import i18n.StringKey;
import i18n.Translator;
import app.main.AppComponent;

import com.renmetix.tzorg.R;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public abstract class TableItem {
    public boolean modified;
    public final ErrorMessageProvider label;
    public final SettingsTable table;
    public final Map attributes;
    public final ObservableField<String> title;
    public final ObservableField text;
    public final ObservableBoolean enabledState;
    public final ObservableField<String> warnings;
    /** The row's value text. */
    public final app.observable.ObservableFlag<String> errors;
    /** A validation error shown under the row; null when there is none. */
    public final ObservableField<TableItemError> error;
    /**
     * Starts false; OfflineModeTable reads it as a switch's on/off value and listens to it for
     * changes.
     */
    public final ObservableBoolean visibleState;

    public TableItem(ErrorMessageProvider errorMessageProvider, SettingsTable table, Map attributes) {
        Intrinsics.checkNotNullParameter(table, "table");
        this.label = errorMessageProvider;
        this.table = table;
        this.attributes = attributes;
        this.title = new ObservableField<>();
        this.text = new ObservableField();
        // Rows start enabled; OfflineModeTable turns off its mobile switch and progress row at
        // construction, the switch only when offline mode is off.
        this.enabledState = new ObservableBoolean(true);
        this.warnings = new ObservableField<>();
        this.errors = new app.observable.ObservableFlag<>();
        this.error = new ObservableField<>();
        this.visibleState = new ObservableBoolean(false);
    }

    /** Whether the row is enabled (enabledState); rows with state of their own override it. */
    public boolean isEnabled() {
        return enabledState.get();
    }

    public boolean isSameContent(TableItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // TableItem does not override equals, so unless a subclass does, this is object identity.
        return equals(other);
    }

    public boolean isSameItem(TableItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return equals(other);
    }

    public final String getContentDescription() {
        SettingsTable settingsTable = this.table;
        Translator translator = settingsTable.context.getSettingsManager();
        StringKey stringKey = StringKey.OK;
        // Looks the text up by its key path. When the translator has none, it falls back to the
        // app's error_required_value string resource, and the null check after that means the
        // result is never null.
        String lookup = translator.lookup("contentDescriptions.errorRequiredValue");
        if (lookup == null) {
            lookup = ((AppComponent) settingsTable.context.getRootContext().root.component).context.getString(R.string.error_required_value);
            Intrinsics.checkNotNullExpressionValue(lookup, "getString(...)");
        }
        return lookup;
    }

    /** The row's kind (label), under the name the navigation table dispatches on. */
    public final Object getType() {
        return this.label;
    }

    /** The row's configuration (attributes), under the name the navigation table hands on. */
    public final Map getDescriptions() {
        return this.attributes;
    }

    public boolean isModified() {
        return this.modified;
    }

    public abstract int getLayoutRes();
}
