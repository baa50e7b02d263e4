/*
 * Holds two shared single-argument functions: unitMapper takes a Map, ignores it and returns Unit,
 * and booleanMapper takes a Boolean and returns it unchanged.
 */
package app.magazine;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.Map;
import kotlin.Unit;

public final class ConstantMapper extends Lambda implements Function1 {
    public static final ConstantMapper unitMapper = new ConstantMapper(1, 0);
    public static final ConstantMapper booleanMapper = new ConstantMapper(1, 1);
    public final int kind;

    // The first argument is the lambda arity, the second selects the mapping.
    public ConstantMapper(int i, int i2) {
        super(i);
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 yields Unit, and any other kind takes the Boolean branch. There, a null argument
        // throws NullPointerException at booleanValue().
        switch (this.kind) {
            case 0:
                Map map = (Map) obj;
                return Unit.INSTANCE;
            default:
                Boolean bool = (Boolean) obj;
                bool.booleanValue();
                return bool;
        }
    }
}
