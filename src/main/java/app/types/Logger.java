package app.types;

/** Where the type code reports what it finds. */
public interface Logger {
}
