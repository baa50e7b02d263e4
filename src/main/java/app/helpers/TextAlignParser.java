package app.helpers;

import app.style.TextAlign;

/** Reads a text alignment from its key in the style JSON ("left", "center", "right"). */
public final class TextAlignParser {
    private TextAlignParser() {
    }

    /** The alignment of that key, or null for a key that names none. */
    public static TextAlign parse(String key) {
        for (TextAlign align : TextAlign.values()) {
            if (align.key.equals(key)) {
                return align;
            }
        }
        return null;
    }
}
