package icons;

import app.style.IconSource;

/** The bundled icons by the code that a navigation item's type gives (IconSource.find). */
public final class IconCodes {
    private IconCodes() {
    }

    /** The built-in icon whose name the code is, or null for any other code. */
    public static IconSource fromCode(String code) {
        return IconSource.find(code);
    }
}
