package fb;

/**
 * A packet: type holds the type name, data the payload. The constructor takes the payload first.
 */
public final class Packet {

    public final String type;
    public final Object data;

    public Packet(Object data, String type) {
        this.type = type;
        this.data = data;
    }
}
