package typemodel;

/** The type arguments of a type. */
public interface ArgumentList {
}
