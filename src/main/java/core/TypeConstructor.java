package core;

import typemodel.TypeConstructorRef;

/** The constructor of a type, as TypeSystem hands it out. */
public interface TypeConstructor extends TypeConstructorRef {
}
