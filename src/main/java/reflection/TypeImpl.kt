package reflection

import types.KotlinType
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

/** A reflected type over the type checker's type, with its classifier. */
class TypeImpl(
    val type: KotlinType,
    override val classifier: KClassifier?,
    override val arguments: List<KTypeProjection> = emptyList(),
    override val isMarkedNullable: Boolean = false
) : KType {
    override val annotations: List<Annotation> get() = emptyList()
}

/** A reflected type parameter with its upper bounds. */
class TypeParameterImpl(
    override val name: String,
    override val upperBounds: List<KType>,
    override val variance: KVariance = KVariance.INVARIANT,
    override val isReified: Boolean = false
) : KTypeParameter
