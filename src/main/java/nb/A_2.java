package nb;

/** Kotlin's Unit under its shrunk name: the one value that a function with no result returns. */
public final class A_2 {
    public static final A_2 a = new A_2();

    private A_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
