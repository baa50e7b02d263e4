package app.reflect;

/** Marks a caller that is bound to its receiver, or needs none. */
public interface Invocable {
}
