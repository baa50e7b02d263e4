package typemodel;

/** A class in the type model. */
public interface ClassRef {
}
