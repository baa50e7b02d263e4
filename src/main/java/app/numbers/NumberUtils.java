package app.numbers;

import kotlin.math.MathKt;

/** Number helpers: Kotlin's roundToInt under the code's name. */
public final class NumberUtils {
    private NumberUtils() {
    }

    /** Rounds half up to the nearest int; NaN throws. */
    public static int roundDoubleToInt(double value) {
        return MathKt.roundToInt(value);
    }
}
