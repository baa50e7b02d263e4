package typemodel;

/** A type that is neither flexible nor an intersection. */
public interface SimpleTypeRef extends TypeRef {
}
