package app.types;

/** The fully qualified name of a class. */
public interface QualifiedName {
}
