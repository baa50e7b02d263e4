package Bb;

/**
 * A reference to a property of one receiver (kotlin.jvm.internal.PropertyReference1Impl), as a
 * delegated property's declaration keeps it: the name, the owner and the getter's signature.
 */
public class DelegatedPropertyReference extends kotlin.jvm.internal.PropertyReference1Impl {
    public DelegatedPropertyReference(String name, Class owner, String signature) {
        super(owner, name, signature, 0);
    }
}
