package app.style;

/** The kind of screen a navigation destination styles (NavigationDestination.getScreenType). */
public enum ScreenType {
    SETTINGS
}
