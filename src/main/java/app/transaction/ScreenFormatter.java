package app.transaction;

/**
 * Builds the debug menu's screen line: the text gathered so far with a value and its unit added.
 */
public final class ScreenFormatter {
    private ScreenFormatter() {
    }

    /** Appends value, then unit, to sb and returns the whole text, e.g. "1080x2340 - 440dpi". */
    public static String appendDensity(StringBuilder sb, int value, String unit) {
        sb.append(value);
        sb.append(unit);
        return sb.toString();
    }
}
