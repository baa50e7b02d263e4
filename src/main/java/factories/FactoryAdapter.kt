package factories

/** Hands a node factory on to Compose as the node's constructor. */
class FactoryAdapter<T>(val factory: () -> T) : () -> T {
    override fun invoke(): T = factory()
}
