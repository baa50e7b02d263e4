/*
 * Builds a fresh default value on each call, chosen by kind. Kind 0 returns a new Calendar for the
 * current time in the default zone. Any other kind returns a JSON adapter for the map type.
 * CALENDAR and JSON_MAP are the two shared instances.
 */
package app.search2;

import app.json3.JsonCodec;
import app.json3.JsonMaps;
import kotlin.jvm.functions.Function0;
import runtime.LambdaBase;

import java.util.Calendar;

public final class DefaultProvider extends LambdaBase<Object> implements Function0<Object> {
    public static final DefaultProvider CALENDAR = new DefaultProvider(0, 0);
    public static final DefaultProvider JSON_MAP = new DefaultProvider(0, 1);
    public final int kind;

    public DefaultProvider(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> Calendar.getInstance();
            default -> JsonCodec.get().adapter(JsonMaps.mapType);
        };
    }
}
