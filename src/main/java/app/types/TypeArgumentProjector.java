/*
 * Projects a type through a TypeSystem: transformType takes the type's simple supertype,
 * substitutes it through the held projection, then returns the lower bound of that substitution.
 */
package app.types;

import core.CollectionRepository;
import core.ConversationObservable;
import core.TagStore;
import core.TypePolicy;
import kotlin.jvm.internal.Intrinsics;
import typemodel.SimpleTypeRef;
import typemodel.TypeRef;

public final class TypeArgumentProjector extends TypePolicy {
   public final TypeSystem typeSystem;
   public final CollectionRepository projection;

   public TypeArgumentProjector(TypeSystem typeSystem, CollectionRepository projection) {
      this.typeSystem = typeSystem;
      this.projection = projection;
   }

   @Override
   public final SimpleTypeRef transformType(ConversationObservable state, TypeRef type) {
      // state is null-checked but plays no part in the result.
      Intrinsics.checkNotNullParameter(state, "state");
      Intrinsics.checkNotNullParameter(type, "type");
      TypeSystem typeSystem = this.typeSystem;
      TagStore supertype = typeSystem.getSimpleSupertype(type);
      TagStore result = typeSystem.lowerBound(this.projection.substitute(1, supertype));
      // A null lower bound fails here with a NullPointerException rather than reaching the caller.
      Intrinsics.checkNotNull(result);
      return result;
   }
}
