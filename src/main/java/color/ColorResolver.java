package color;

import java.util.Map;

import app.json3.JsonMaps;
import app.json3.JsonValue;

/**
 * Picks the colour string of a theme value. The value is either a plain string or a map with
 * "light" and "dark" strings: "dark" is used only in dark mode and when present, else "light"; a
 * map with neither gives null, as does any other value.
 */
public final class ColorResolver {
    private ColorResolver() {
    }

    public static String resolve(JsonValue value, boolean darkMode) {
        Map map = value.castTo(Map.class, false);
        if (map == null) {
            return value.castTo(String.class, false);
        }
        String light = JsonMaps.valueAtPath("light", map, true).castTo(String.class, true);
        String dark = JsonMaps.valueAtPath("dark", map, true).castTo(String.class, true);
        return darkMode && dark != null ? dark : light;
    }
}
