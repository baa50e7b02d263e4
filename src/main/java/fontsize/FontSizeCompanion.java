package fontsize;

import app.style.FontSize;

/** Finds a FontSize by its key in the style JSON. */
public final class FontSizeCompanion {
    private FontSizeCompanion() {
    }

    /** The FontSize whose key is key, or null. */
    public static FontSize fromKey(String key) {
        for (FontSize value : FontSize.values()) {
            if (value.key.equals(key)) {
                return value;
            }
        }
        return null;
    }
}
