package util;

/**
 * Kotlin's null and equality checks (Bb.Intrinsics), with the one spelling that only the media
 * items use.
 */
public final class Checks extends Bb.Intrinsics {
    private Checks() {
    }

    public static void checkNotNullExpression(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
