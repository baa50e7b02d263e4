package results;

/** Kotlin's Result.throwOnFailure (kotlin.ResultKt) under the name the code uses. */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
