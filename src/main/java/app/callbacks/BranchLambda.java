package app.callbacks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A one-argument lambda that observes a LiveData through ObserverWrapper (kinds 3 and 4): m hands
 * each value to invoke.
 */
public abstract class BranchLambda extends Lambda<Object> implements Function1<Object, Object> {
    public BranchLambda() {
        super(1);
    }

    /** Observer entry: the value goes to invoke. */
    public final void m(Object value) {
        invoke(value);
    }
}
