package app.icons;

import app.style.IconSource;

/** IconSource's lookup by the value a style names an icon by (IconSource.find). */
public final class IconSourceLookup {
    private IconSourceLookup() {
    }

    /** The built-in icon of that name, or null. */
    public static IconSource fromValue(String value) {
        return IconSource.find(value);
    }
}
