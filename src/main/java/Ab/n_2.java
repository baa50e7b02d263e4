package Ab;

/**
 * A function of two arguments whose shrunk invoke is l; a real kotlin Function2 to callers, to
 * whom a suspending one gives the library's own suspension marker.
 */
public interface n_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object l(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return l(p1, p2);
    }
}
