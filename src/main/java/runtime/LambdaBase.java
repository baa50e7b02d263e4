package runtime;

/** A lambda class with its arity (kotlin.jvm.internal.Lambda), under the name that some of the code uses. */
public abstract class LambdaBase<R> extends Bb.Lambda<R> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
