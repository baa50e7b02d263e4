package fb;

/**
 * Receives an encoded packet, either the original byte[] or a String built by Parser.encodePacket.
 */
public interface EncodeCallback {
    void call(Object obj);
}
