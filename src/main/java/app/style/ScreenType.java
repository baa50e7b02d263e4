package app.style;

/** The kind of screen that a screen style styles (NavigationDestination.getScreenType). */
public enum ScreenType {
    SETTINGS
}
