package Ab;

/** A function of one argument whose shrunk invoke is m; a real kotlin Function1 to callers. */
public interface k<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
    R m(P1 p1);

    @Override
    default R invoke(P1 p1) {
        return m(p1);
    }
}
