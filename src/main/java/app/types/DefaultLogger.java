package app.types;

/** The logger that is used when no other is set: it reports nothing. */
public final class DefaultLogger implements Logger {
    public static final DefaultLogger INSTANCE = new DefaultLogger();

    private DefaultLogger() {
    }
}
