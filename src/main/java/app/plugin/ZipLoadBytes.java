package app.plugin;

import Bb.l_2;

/**
 * Load outcome that carries the loaded bytes; the array is kept as passed.
 */
public final class ZipLoadBytes implements ZipLoadResult {
    public final byte[] bytes;

    public ZipLoadBytes(byte[] bytes) {
        l_2.g(bytes, "bytes");
        this.bytes = bytes;
    }
}
