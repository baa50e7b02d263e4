package descriptors

/** A declared type parameter and its declared variance (0 invariant, 1 in, 2 out). */
interface TypeParameterDescriptor {
    fun variance(): Int
}

/** A declared class and its kind (class, interface, enum class, enum entry, annotation, object). */
interface ClassDescriptor {
    fun kind(): Int
}
