package ranges;

import kotlin.ranges.RangesKt;

/**
 * Kotlin's range clamping (coerceIn) under the name the drawing code calls.
 */
public final class RangeUtils {
    private RangeUtils() {
    }

    public static int clamp(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
