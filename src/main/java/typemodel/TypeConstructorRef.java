package typemodel;

/** The constructor of a type: its class, type parameter or other origin. */
public interface TypeConstructorRef {
}
