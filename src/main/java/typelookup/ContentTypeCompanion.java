package typelookup;

import types.ContentType;

/**
 * Companion of types.ContentType: finds a type by its message value.
 */
public final class ContentTypeCompanion {
    public static ContentType fromValue(String value) {
        for (ContentType type : ContentType.values()) {
            if (type.value.equals(value)) return type;
        }
        return null;
    }
}
