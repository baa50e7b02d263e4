/*
 * A stateless no-argument function, shared through INSTANCE, whose every call returns what the
 * shared JsonCodec's fromJson yields for JsonMaps.mapType.
 */
package app.profile;

import app.json3.JsonCodec;
import app.json3.JsonMaps;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultServiceLambda extends Lambda implements Function0 {
    /**
     * The 0 given here becomes the Lambda arity, matching the argument-free invoke.
     */
    public static final DefaultServiceLambda INSTANCE = new DefaultServiceLambda(0);

    @Override
    public final Object invoke() {
        return JsonCodec.getInstance().fromJson(JsonMaps.mapType);
    }

    public DefaultServiceLambda(int i) {
        super(i);
    }
}
