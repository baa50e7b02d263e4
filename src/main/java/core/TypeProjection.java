package core;

/** A type argument with its variance, or a star. */
public interface TypeProjection {
}
