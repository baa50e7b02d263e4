/*
 * Declares the queries and conversions over type references, type constructors, projections, class
 * references and type parameters that type-handling code relies on. It keeps no state and has no
 * default methods, so an implementation decides every result. The members are boolean predicates,
 * counts, lookups by an int index, and conversions to types such as TagStore, ProfileDaoHolder and
 * TypeProjection. TypeArgumentProjector shows one chain of calls: it holds a TypeSystem and calls
 * getSimpleSupertype, then lowerBound, on it.
 */
package app.types;

import core.ArticleBindingBase2;
import core.BoundedType;
import core.ProfileDaoHolder;
import core.TagStore;
import core.TypeConstructor;
import core.TypeProjection;
import core.WrappedType;
import declarations.TypeParameter;
import projections.ProjectionSource;
import typemodel.ArgumentList;
import typemodel.ClassRef;
import typemodel.SimpleTypeRef;
import typemodel.TypeConstructorRef;
import typemodel.TypeRef;

import java.util.ArrayList;
import java.util.Collection;

public interface TypeSystem {
   int getArgumentCount(ClassRef classRef);

   TagStore getRawType(SimpleTypeRef type);

   boolean isInline(TypeRef type);

   TypeConstructor getTypeConstructor(TypeRef type);

   ArticleBindingBase2 getTypeAlias(TypeRef type);

   boolean isCapturedType(TypeConstructorRef constructor);

   boolean isDenotable(TypeConstructorRef constructor);

   TagStore getSimpleType(SimpleTypeRef type, boolean flag);

   boolean isTypeVariable(TypeConstructorRef constructor);

   /**
    * TypeArgumentProjector passes its substituted type here and fails if the result is null.
    */
   TagStore lowerBound(TypeRef type);

   TypeProjection getArgument(SimpleTypeRef type, int index);

   QualifiedName getClassFqName(ClassRef classRef);

   TagStore getClassType(WrappedType type);

   boolean isNullable(SimpleTypeRef type);

   ArgumentList getVariance(SimpleTypeRef type);

   void freezeType(TypeRef type);

   boolean isError(SimpleTypeRef type);

   int getTypeArgumentCount(TypeRef type);

   SimpleTypeRef withoutNullability(SimpleTypeRef type);

   boolean isStarProjection(TypeConstructorRef constructor);

   boolean isSameTypeParameter(TypeConstructorRef first, TypeConstructorRef second);

   TypeProjection getTypeArgumentAt(TypeRef type, int index);

   TagStore upperBound(BoundedType type);

   boolean isDynamic(SimpleTypeRef type);

   int getIndexOf(TypeParameter parameter);

   BoundedType getDescriptor(TypeRef type);

   void setTypeArgument(SimpleTypeRef type, TypeConstructorRef constructor);

   WrappedType getTypeConstructorOf(SimpleTypeRef type);

   int getVarianceIndex(TypeConstructorRef constructor);

   boolean isInterface(SimpleTypeRef type);

   boolean isInvariant(TypeConstructorRef constructor);

   ProfileDaoHolder getTypeOfArgument(TypeProjection projection);

   TypeProjection getProjectionAt(ArgumentList arguments, int index);

   ProfileDaoHolder getClassDefaultType(ClassRef classRef);

   boolean isAbstract(TypeRef type);

   TypeParameter getTypeParameterAt(TypeConstructorRef constructor, int index);

   boolean isFlexible(ProfileDaoHolder type);

   int getArgumentCountOf(TypeProjection projection);

   boolean isPrimitive(SimpleTypeRef type);

   ProfileDaoHolder getRepresentation(TypeRef type);

   boolean isFinal(ClassRef classRef);

   boolean isSubtypeOfBound(TypeParameter parameter, TypeConstructorRef constructor);

   /**
    * The returned Collection is raw, so callers get untyped elements.
    */
   Collection getSupertypes(SimpleTypeRef type);

   int getVarianceCount(ArgumentList arguments);

   boolean isStarArgument(TypeProjection projection);

   TypeConstructor getConstructorOf(SimpleTypeRef type);

   boolean isOpen(TypeConstructorRef constructor);

   TypeProjection createTypeProjection(ProjectionSource source);

   /**
    * Returns a projector whose transformType calls back into getSimpleSupertype and lowerBound on
    * the TypeSystem it was given.
    */
   TypeArgumentProjector getTypeSubstitutor(SimpleTypeRef type);

   TypeRef getTypeOrigin(TypeRef type);

   /**
    * In TypeArgumentProjector, this result is the input handed to the projection's substitute
    * call.
    */
   TagStore getSimpleSupertype(TypeRef type);

   ProfileDaoHolder getCommonSupertype(SimpleTypeRef first, SimpleTypeRef second);

   boolean isData(ClassRef classRef);

   boolean isEqualType(SimpleTypeRef first, SimpleTypeRef second);

   void clearCache(SimpleTypeRef type);

   /**
    * Like getSupertypes, this returns a raw Collection.
    */
   Collection getBoundsOf(TypeConstructorRef constructor);

   ClassRef getClassOf(SimpleTypeRef type);

   /**
    * The list is a raw ArrayList, so the compiler checks no element types.
    */
   ProfileDaoHolder createIntersection(ArrayList types);

   TagStore getSimpleTypeOf(TypeRef type);

   void recordTypeUse(SimpleTypeRef type);

   TagStore expandTypeAlias(BoundedType type);

   boolean isUnitType(SimpleTypeRef type);

   boolean isReified(TypeConstructorRef constructor);
}
