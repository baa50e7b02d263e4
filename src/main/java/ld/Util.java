package ld;

import java.io.Closeable;

/** OkHttp's quiet close (okhttp3.internal.Util), under the name that the upload body calls. */
public final class Util {
    private Util() {
    }

    public static void closeQuietly(Closeable closeable) {
        okhttp3.internal.Util.closeQuietly(closeable);
    }
}
