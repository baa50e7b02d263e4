package declarations;

/** A type parameter of a class or function. */
public interface TypeParameter {
}
