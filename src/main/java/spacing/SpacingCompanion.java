package spacing;

import app.style.Spacing;

/** Finds a Spacing by its key in the style JSON. */
public final class SpacingCompanion {
    private SpacingCompanion() {
    }

    /** The Spacing whose key is key, or null. */
    public static Spacing fromKey(String key) {
        for (Spacing value : Spacing.values()) {
            if (value.key.equals(key)) {
                return value;
            }
        }
        return null;
    }
}
