/*
 * A one-argument function that casts its input to Boolean and returns that same object unchanged.
 */
package app.plugin.web;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class BooleanUnwrapper extends Lambda<Object> implements Function1<Object, Object> {
    public static final BooleanUnwrapper INSTANCE = new BooleanUnwrapper(1);

    @Override
    public final Object invoke(Object o) {
        Boolean value = (Boolean) o;
        // Unboxing makes a null input throw here rather than pass through.
        value.booleanValue();
        return value;
    }

    public BooleanUnwrapper(int arity) {
        super(arity);
    }
}
