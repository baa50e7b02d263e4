/*
 * Declares a single boolean test of whether two type constructors are equivalent.
 */
package app.types;

import core.TypeConstructor;

public interface TypeEquivalence {
   boolean areEquivalent(TypeConstructor first, TypeConstructor second);
}
