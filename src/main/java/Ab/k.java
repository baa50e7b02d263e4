package Ab;

/**
 * A function of one argument whose shrunk invoke is m; a real kotlin Function1 to callers, to whom
 * a suspending one gives the library's own suspension marker.
 */
public interface k extends kotlin.jvm.functions.Function1<Object, Object> {
    Object m(Object p1);

    @Override
    default Object invoke(Object p1) {
        return m(p1);
    }
}
