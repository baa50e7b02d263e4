package color;

/**
 * Colour blending for the toolbar labels, handed on to androidx ColorUtils.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    /**
     * Mixes {@code from} towards {@code to} by {@code ratio} (0 keeps {@code from}, 1 gives
     * {@code to}), alpha included.
     */
    public static int blend(int from, float ratio, int to) {
        return androidx.core.graphics.ColorUtils.blendARGB(from, to, ratio);
    }
}
