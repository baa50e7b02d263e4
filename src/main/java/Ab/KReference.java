package Ab;

/**
 * {@link k} for a bound function reference: kotlin's FunctionReferenceImpl implements the function
 * types raw, so a reference class (receiver::name) takes this raw form of a one-argument function
 * whose shrunk invoke is m.
 */
@SuppressWarnings("rawtypes")
public interface KReference extends kotlin.jvm.functions.Function1 {
    Object m(Object p1);

    @Override
    default Object invoke(Object p1) {
        return m(p1);
    }
}
