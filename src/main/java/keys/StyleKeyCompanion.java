package keys;

import app.style.StyleKey;

/** Finds a StyleKey by the key that style properties name it with. */
public final class StyleKeyCompanion {
    private StyleKeyCompanion() {
    }

    /** The StyleKey whose key is the given text, or null when none is. */
    public static StyleKey fromKey(String key) {
        for (StyleKey styleKey : StyleKey.values()) {
            if (styleKey.key.equals(key)) {
                return styleKey;
            }
        }
        return null;
    }
}
