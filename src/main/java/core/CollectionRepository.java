package core;

import typemodel.TypeRef;

/** Substitutes type arguments into a type. */
public interface CollectionRepository {
    TypeRef substitute(int variance, TypeRef type);
}
