package core;

/** A type that wraps another, as an abbreviation or a captured type does. */
public interface WrappedType {
}
