/*
 * Immutable settings for one alert dialog: title, required message, confirm text, optional cancel
 * text and a destructive flag. AlertParamsFactory and fromKeys build translated OK-only alerts,
 * and AlertDialogConfigurer reads the fields. The shorter constructors all end in the
 * five-argument one, which checks that message is not null.
 */
package app.alerts;

import app.lambda.StringFormatter;
import app.transaction.DataClassSupport;

import kotlin.jvm.internal.Intrinsics;

public final class AlertParams {
    /**
     * Shared factory instance, used by fromKeys and by callers that call create on it.
     */
    public static final AlertParamsFactory factory = new AlertParamsFactory();

    /** An alert with only an OK button, its title and message translated (AlertParamsFactory.create). */
    public static AlertParams fromKeys(i18n.Translator translator, i18n.StringKey title, i18n.StringKey message) {
        return AlertParamsFactory.create(factory, translator, title, message);
    }
    public final String title;
    public final String message;
    public final String confirm;
    public final String cancel;
    public final boolean confirmIsDestructive;

    /**
     * Bit 8 of mask drops the cancel text, and the destructive flag is always false here. For
     * example, mask 16 keeps cancel (16 & 8 = 0), while mask 24 sets it to null.
     */
    public AlertParams(String title, String message, String confirm, String cancel, int mask) {
        this(title, message, confirm, (mask & 8) != 0 ? null : cancel, false);
    }

    /** The Kotlin callers' forms: no cancel button, or a cancel button; never destructive. */
    public AlertParams(String title, String message, String confirm) {
        this(title, message, confirm, null, false);
    }

    public AlertParams(String title, String message, String confirm, String cancel) {
        this(title, message, confirm, cancel, false);
    }

    /** fromKeys under the name that the Kotlin callers use. */
    public static AlertParams create(i18n.Translator translator, i18n.StringKey title, i18n.StringKey message) {
        return fromKeys(translator, title, message);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlertParams)) {
            return false;
        }
        AlertParams alertParams = (AlertParams) obj;
        // The destructive flag takes part in equality, so two alerts that differ only in that flag
        // are unequal.
        return Intrinsics.areEqual(this.title, alertParams.title) && Intrinsics.areEqual(this.message, alertParams.message) && Intrinsics.areEqual(this.confirm, alertParams.confirm) && Intrinsics.areEqual(this.cancel, alertParams.cancel) && this.confirmIsDestructive == alertParams.confirmIsDestructive;
    }

    public final int hashCode() {
        int hash = DataClassSupport.hashStep(this.confirm, DataClassSupport.hashStep(this.message, this.title.hashCode() * 31, 31), 31);
        String cancel = this.cancel;
        // Boolean.hashCode gives 1231 for true and 1237 for false; it is added after the string
        // terms are multiplied by 31. A null cancel contributes 0.
        return Boolean.hashCode(this.confirmIsDestructive) + ((hash + (cancel == null ? 0 : cancel.hashCode())) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AlertParams(title=");
        sb.append(this.title);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", confirm=");
        sb.append(this.confirm);
        sb.append(", cancel=");
        sb.append(this.cancel);
        sb.append(", confirmIsDestructive=");
        return StringFormatter.appendAndClose(sb, this.confirmIsDestructive, ')');
    }

    public AlertParams(String title, String message, String confirm, String cancel, boolean confirmIsDestructive) {
        // Only message is null-checked, and a null message throws at construction. Title, confirm
        // and cancel may be null, and a null cancel means AlertDialogConfigurer adds no cancel
        // button.
        Intrinsics.checkNotNullParameter(message, "message");
        this.title = title;
        this.message = message;
        this.confirm = confirm;
        this.cancel = cancel;
        this.confirmIsDestructive = confirmIsDestructive;
    }
}
