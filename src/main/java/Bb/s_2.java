package Bb;

/**
 * A reference to a property of one receiver (kotlin.jvm.internal.PropertyReference1Impl), as a
 * delegated property's declaration keeps it: the name, the owner and the getter's signature.
 */
public class s_2 extends kotlin.jvm.internal.PropertyReference1Impl implements Hb.x_2 {
    public s_2(String name, Class owner, String signature) {
        super(owner, name, signature, 0);
    }
}
