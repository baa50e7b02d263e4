package captured

import types.KotlinType
import types.TypeAttributes
import types.TypeConstructor
import types.TypeProjection

/** The constructor of a type captured from a projection; it declares no class. */
class CapturedTypeConstructor(val projection: TypeProjection) : TypeConstructor {
    override fun declarationDescriptor(): Any? = null
}

/** A type captured from a projected type argument. */
class CapturedType(
    val projection: TypeProjection,
    private val typeConstructor: CapturedTypeConstructor,
    val isMarkedNullable: Boolean,
    val attributes: TypeAttributes
) : KotlinType {
    override fun constructor(): TypeConstructor = typeConstructor
}
