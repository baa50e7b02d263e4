package agenda;

import kotlin.jvm.functions.Function1;

public final class BooleanPassThrough extends Bb.n_2 implements Function1<Object, Object> {
    public static final BooleanPassThrough INSTANCE = new BooleanPassThrough(1);

    public BooleanPassThrough(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object value) {
        Boolean flag = (Boolean)value;

        // Unboxing makes a null input throw NullPointerException; any other value passes through
        // unchanged.
        flag.booleanValue();

        return flag;
    }
}
