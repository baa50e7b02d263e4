package core;

import typemodel.SimpleTypeRef;
import typemodel.TypeRef;

/** Turns a type into the simple type that a type check goes on with. */
public abstract class TypePolicy {
    public abstract SimpleTypeRef transformType(ConversationObservable state, TypeRef type);
}
