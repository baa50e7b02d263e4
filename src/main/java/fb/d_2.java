package fb;

/**
 * Receives an encoded packet, either the original byte[] or a String built by e_2.b.
 */
public interface d_2 {
    void Y(Object obj);
}
