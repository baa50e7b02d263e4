package radius;

import app.style.CornerRadius;

/** Finds a CornerRadius by its key in the style JSON. */
public final class CornerRadiusCompanion {
    private CornerRadiusCompanion() {
    }

    /** The CornerRadius whose key is key, or null. */
    public static CornerRadius fromKey(String key) {
        for (CornerRadius value : CornerRadius.values()) {
            if (value.key.equals(key)) {
                return value;
            }
        }
        return null;
    }
}
