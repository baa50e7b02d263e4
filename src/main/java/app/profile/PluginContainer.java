package app.profile;

/**
 * Where a plugin's web view is shown: as a tab of the app or as a popup over it. The label is the
 * value that the custom user agent reports as its container.
 */
public enum PluginContainer {
    TAB("tab"),
    POPUP("popup");

    public final String label;

    PluginContainer(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
