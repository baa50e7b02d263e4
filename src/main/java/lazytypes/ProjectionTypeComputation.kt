package lazytypes

import types.KotlinType
import types.TypeProjection

/** Computes the type of a projection when it is first needed. */
class ProjectionTypeComputation(val projection: TypeProjection, val kind: Int) : () -> KotlinType {
    override fun invoke(): KotlinType = projection.type()
}
