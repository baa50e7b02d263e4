package agenda;

public final class BooleanPassThrough extends Bb.n_2 implements Ab.k {
    public static final BooleanPassThrough INSTANCE = new BooleanPassThrough(1);

    public BooleanPassThrough(int arity) {
        super(arity);
    }

    @Override
    public final Object m(Object value) {
        Boolean flag = (Boolean)value;

        // Unboxing makes a null input throw NullPointerException; any other value passes through
        // unchanged.
        flag.booleanValue();

        return flag;
    }
}
