/*
 * Immutable width and height pair with value equality.
 */
package app.media4;

import app.version.VersionStringFormatter;

public final class WindowSize {
    public final int height;
    public final int width;

    public WindowSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof WindowSize) {
            WindowSize windowSize = (WindowSize) obj;
            if (width == windowSize.width) {
                return height == windowSize.height;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Works out as 31 * width + height, so (1080, 1920) hashes to 35400.
        return Integer.hashCode(height) + (Integer.hashCode(width) * 31);
    }

    @Override
    public String toString() {
        // Starts the text with WindowSize(width=W, height= and hands height and the closing ')' to
        // VersionStringFormatter.appendIntAndClose.
        return VersionStringFormatter.appendIntAndClose(new StringBuilder("WindowSize(width=").append(width).append(", height="), height, ')');
    }
}
