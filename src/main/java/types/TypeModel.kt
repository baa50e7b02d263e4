package types

import descriptors.TypeParameterDescriptor
import storage.StorageManager

/** A substitution of type arguments for type parameters. */
interface TypeSubstitution

/** Substitutes each parameter by the argument at the same index. */
class IndexedSubstitution(
    val parameters: Array<TypeParameterDescriptor>,
    val arguments: Array<TypeProjection>,
    val approximateContravariantCapturedTypes: Boolean
) : TypeSubstitution

/** Wraps another substitution whole; kind tells the wrapping apart. */
class WrappedSubstitution(val substitution: TypeSubstitution, val kind: Int) : TypeSubstitution

/** A type as the type checker sees it: its constructor. */
interface KotlinType {
    fun constructor(): TypeConstructor
}

/** What a type is built from; a class type's constructor has its class as declaration. */
interface TypeConstructor {
    fun declarationDescriptor(): Any?
}

/** Annotations and other attributes carried by a type. */
class TypeAttributes private constructor() {
    companion object {
        @JvmField val EMPTY = TypeAttributes()
    }
}

/** A type argument: its projection kind (0 invariant, 1 in, 2 out), and its type. */
interface TypeProjection {
    fun projectionKind(): Int
    fun isStarProjection(): Boolean
    fun type(): KotlinType
}

open class TypeProjectionImpl(private val kind: Int, private val projected: KotlinType) : TypeProjection {
    /** An invariant projection. */
    constructor(type: KotlinType) : this(0, type)

    override fun projectionKind(): Int = kind
    override fun isStarProjection(): Boolean = false
    override fun type(): KotlinType = projected
}

/** A type computed on first use, under the storage manager's locking. */
class LazyType(storageManager: StorageManager, computation: () -> KotlinType) : KotlinType {
    private val computed = storageManager.lazyValue(computation)

    override fun constructor(): TypeConstructor = computed.value.constructor()
}
