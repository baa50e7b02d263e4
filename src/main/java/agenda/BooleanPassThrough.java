/*
 * Returns each Boolean it is given unchanged. The shared INSTANCE is used to map the router's
 * toggle state.
 */
package agenda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanPassThrough extends Lambda<Object> implements Function1<Object, Object> {
    public static final BooleanPassThrough INSTANCE = new BooleanPassThrough(1);

    public BooleanPassThrough(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object value) {
        Boolean flag = (Boolean)value;

        // Unboxing makes a null input fail with NullPointerException before it is returned.
        flag.booleanValue();

        return flag;
    }
}
