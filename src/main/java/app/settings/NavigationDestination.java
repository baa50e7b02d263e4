package app.settings;

import app.search2.RootContext;
import app.style.ScreenType;
import app.style.StyleResolver;

import java.util.Map;

/**
 * The style of a settings or navigation screen, read from the configuration map that the screen
 * hands in. Subclasses name the screen type that they style.
 */
public class NavigationDestination extends TableStyle {

    public NavigationDestination(RootContext context, Map map) {
        super(context, map);
    }

    /** No screen type of its own; SettingsDestination answers SETTINGS. */
    public ScreenType getScreenType() {
        return null;
    }
}
