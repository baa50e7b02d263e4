package app.tabs;

import tablayout.LayoutType;

/** Reads a tab's kind back from the "tabType" argument that a URL or plugin tab carries. */
public final class TabTypeParser {
    private TabTypeParser() {
    }

    /** The kind whose configuration key is key, or null for an unknown key. */
    public static LayoutType parse(String key) {
        for (LayoutType type : LayoutType.values()) {
            if (type.getKey().equals(key)) {
                return type;
            }
        }
        return null;
    }
}
