package fb;

/**
 * A packet: a holds the type name, b the payload. The constructor takes the payload first.
 */
public final class b_2 {

    public final String a;
    public final Object b;

    public b_2(Object data, String type) {
        this.a = type;
        this.b = data;
    }
}
