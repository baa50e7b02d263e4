package com.renmetix.androidcore.engine.plugin;

/**
 * How a link or plugin is opened: in the app's own web view, in the system browser, as a plugin, or in a
 * plain web view. The key is the name that configuration and JSON use.
 */
public enum BrowserType {
    EMBEDDED("embedded"),
    EXTERNAL("external"),
    PLUGIN("plugin"),
    WEBVIEW("webview");

    private final String key;

    BrowserType(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public String toJsonValue() {
        return key;
    }

    /** The constant whose key is name, or null when none is. */
    public static BrowserType findByName(String name) {
        for (BrowserType value : values()) {
            if (value.key.equals(name)) {
                return value;
            }
        }
        return null;
    }

    public static BrowserType fromValue(String value) {
        return findByName(value);
    }
}
