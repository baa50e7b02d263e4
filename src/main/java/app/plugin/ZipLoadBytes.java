/*
 * Successful archive load result that holds the loaded bytes, which must be non-null.
 */
package app.plugin;

import kotlin.jvm.internal.Intrinsics;

public final class ZipLoadBytes implements ZipLoadResult {
    public final byte[] bytes;

    public ZipLoadBytes(byte[] bytes) {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        this.bytes = bytes;
    }
}
