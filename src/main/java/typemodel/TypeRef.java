package typemodel;

/** A type in the type model that TypeSystem queries. */
public interface TypeRef {
}
