/*
 * Two-argument function that returns 0; DiffCallbackConfig uses it as the default layout key.
 */
package app.media4;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ZeroIntLambda extends Lambda<Object> implements Function2<Object, Object, Object> {

    public static final ZeroIntLambda INSTANCE = new ZeroIntLambda(2);

    public ZeroIntLambda(int arity) {
        super(arity);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The second argument must be a Number, or this cast throws.
        Number number = (Number) obj2;
        number.intValue();
        return 0;
    }
}
