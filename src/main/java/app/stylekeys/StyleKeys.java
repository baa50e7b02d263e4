package app.stylekeys;

import app.style.StyleKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The style keys that the article web page gets as CSS variables, and the lookup of a key by its
 * JSON name (an "o4c-icon" colour parameter such as "iconColor").
 */
public final class StyleKeys {
    /** Every key named ..._COLOR, then the theme's colour tokens. */
    public static final List<StyleKey> colorKeys;
    /** Keys whose string values go into the CSS as they are: the theme's font names. */
    public static final List<StyleKey> valueKeys =
            Collections.unmodifiableList(Arrays.asList(StyleKey.FONT_PRIMARY, StyleKey.FONT_REGULAR));

    static {
        List<StyleKey> keys = new ArrayList<>();
        for (StyleKey key : StyleKey.values()) {
            if (key.name().endsWith("_COLOR")) {
                keys.add(key);
            }
        }
        keys.addAll(Arrays.asList(StyleKey.PRIMARY, StyleKey.PRIMARY_DARK, StyleKey.BG_PRIMARY,
                StyleKey.BG_SURFACE, StyleKey.BG_ELEVATED, StyleKey.BORDER_DEFAULT,
                StyleKey.BORDER_SUBTLE, StyleKey.TEXT_DEFAULT, StyleKey.TEXT_PRIMARY,
                StyleKey.TEXT_SECONDARY, StyleKey.TEXT_CONTRAST, StyleKey.SUCCESS, StyleKey.WARNING,
                StyleKey.WARNING_SOFT, StyleKey.ERROR, StyleKey.ERROR_BRIGHT));
        colorKeys = Collections.unmodifiableList(keys);
    }

    private StyleKeys() {
    }

    /** The key whose JSON name is name, or null. */
    public static StyleKey fromName(String name) {
        for (StyleKey key : StyleKey.values()) {
            if (key.key.equals(name)) {
                return key;
            }
        }
        return null;
    }
}
