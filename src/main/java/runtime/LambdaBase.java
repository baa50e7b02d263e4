package runtime;

import kotlin.jvm.internal.Lambda;

/** A lambda class with its arity (kotlin.jvm.internal.Lambda), under the name that some of the code uses. */
public abstract class LambdaBase<R> extends Lambda<R> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
