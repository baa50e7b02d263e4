package app.types;

/** Provides the logger of LoggerHolder. */
public final class LoggerProvider {
    public static final LoggerProvider INSTANCE = new LoggerProvider();

    private LoggerProvider() {
    }
}
