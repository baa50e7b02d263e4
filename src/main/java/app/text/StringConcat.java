package app.text;

/** A string template's concatenation, prefix then number, as the compiled messages build them. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String withNumber(int number, String prefix) {
        return prefix + number;
    }
}
