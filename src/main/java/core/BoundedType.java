package core;

import typemodel.TypeRef;

/** A type with a lower and an upper bound. */
public interface BoundedType extends TypeRef {
}
