package reflection

/** A reflection lookup that cannot be answered for the given type. */
class ReflectionInternalError(message: String) : Error(message)
