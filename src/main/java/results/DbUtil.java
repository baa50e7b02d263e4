package results;

import kotlin.ResultKt;

/** Kotlin's Result helper under the code's name: throwIfFailure rethrows a failed result. */
public final class DbUtil {
    private DbUtil() {
    }

    public static void throwIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
