package app.shared.util;

/** kotlin's Unit under the name the DAO write tasks return it by. */
public final class EmptyResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private EmptyResult() {
    }
}
