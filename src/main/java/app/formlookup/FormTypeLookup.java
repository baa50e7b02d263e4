package app.formlookup;

import app.forms.FormType;

/** Finds the form kind that a media entry's "formType" names. */
public final class FormTypeLookup {
    private FormTypeLookup() {
    }

    /** The FormType whose value is the given name, or null for an unknown name. */
    public static FormType fromValue(String value) {
        for (FormType type : FormType.values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        return null;
    }
}
