package P;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * A function of two arguments over a function of one, chosen by kind. Kind 2 is a list row's
 * layout key (item, position) from a function of the item alone, which gets the item; the
 * position is not used.
 */
public final class I1_2 extends Lambda<Object> implements Function2<Object, Object, Object> {
    public final Function1 function;
    public final int kind;

    public I1_2(Function1 function, int kind) {
        super(2);
        this.function = function;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item, Object position) {
        switch (this.kind) {
            case 2:
                return this.function.invoke(item);
            default:
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }
}
