package jvm;

/** A lambda class with its arity: kotlin.jvm.internal.Lambda, through Bb.Lambda. */
public abstract class LambdaBase extends Bb.Lambda<Object> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
