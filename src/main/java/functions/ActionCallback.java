package functions;

/**
 * A function of one argument, a real kotlin Function1; an implementation gives either invoke or
 * apply, and the other hands on to it.
 */
public interface ActionCallback<P, R> extends kotlin.jvm.functions.Function1<P, R> {
    @Override
    default R invoke(P p) {
        return apply(p);
    }

    default R apply(P p) {
        return invoke(p);
    }
}
