package font;

import java.util.LinkedHashMap;

/**
 * The typefaces the app has loaded, by font name: the bundled asset fonts, then the downloaded
 * ones (FontLoader.loadFonts fills it; styles read their font families from it).
 */
public final class FontRegistry {
    public final LinkedHashMap fonts = new LinkedHashMap();
}
