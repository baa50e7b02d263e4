/*
 * Value object for one selectable option: a tag, a display label and the preference field its
 * value is stored under. All three must be non-null, and equals, hashCode and toString use the
 * three fields in declaration order, as a data class would.
 */
package app.settings2;

import app.transaction.DataClassSupport;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceOption {

    public final String tag;

    public final String label;

    public final String preferenceField;

    public PreferenceOption(String tag, String label, String preferenceField) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(preferenceField, "preferenceField");
        this.tag = tag;
        this.label = label;
        this.preferenceField = preferenceField;
    }

    /** The preference the option's value is saved under (preferenceField). */
    public final String getKey() {
        return this.preferenceField;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreferenceOption)) {
            return false;
        }
        PreferenceOption preferenceOption = (PreferenceOption) obj;
        // All three fields take part, so two options that differ only in label are not equal.
        return Intrinsics.areEqual(this.tag, preferenceOption.tag) && Intrinsics.areEqual(this.label, preferenceOption.label) && Intrinsics.areEqual(this.preferenceField, preferenceOption.preferenceField);
    }

    public final int hashCode() {
        // Folds the tag, label and preferenceField hashes in that order, starting from the tag
        // hash times 31, over the same fields that equals compares.
        return this.preferenceField.hashCode() + DataClassSupport.hashStep(this.label, this.tag.hashCode() * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PreferenceOption(tag=");
        sb.append(this.tag);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", preferenceField=");
        // The closing parenthesis is passed to appendClosing together with the last field.
        return DataClassSupport.appendClosing(sb, this.preferenceField, ')');
    }
}
