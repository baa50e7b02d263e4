package themes;

import app.channel.AppConfig;
import app.style.Theme;

import java.util.Map;

/** Finds a theme of the app config by its name. */
public final class ThemeCompanion {
    private ThemeCompanion() {
    }

    /**
     * The config's theme of that name, or null when it has none. The config builds each theme
     * once, so every style that names it shares its colour cache.
     */
    public static Theme resolve(String name, AppConfig config) {
        Map themes = (Map) config.sourcesLazy.getValue();
        return themes != null ? (Theme) themes.get(name) : null;
    }
}
