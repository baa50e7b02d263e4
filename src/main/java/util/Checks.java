package util;

/**
 * Kotlin's null and equality checks (Bb.Intrinsics), with the spellings that only the media
 * items and the resource unpacker use.
 */
public final class Checks extends Bb.Intrinsics {
    private Checks() {
    }

    public static void checkNotNullExpression(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
