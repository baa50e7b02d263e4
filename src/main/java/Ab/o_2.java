package Ab;

/**
 * A function of three arguments whose shrunk invoke is h; a real kotlin Function3 to callers, to
 * whom a suspending one gives the library's own suspension marker.
 */
public interface o_2 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    Object h(Object p1, Object p2, Object p3);

    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return h(p1, p2, p3);
    }
}
