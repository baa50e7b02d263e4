// Part of the crash-reporting stand-in (see CrashReporter beside it; the service is not rebuilt).
package g6;

/**
 * The crash reporter (stand-in CrashReporter, beside this file) under the shrunk name that
 * EncryptedFileCache calls: a() is the shared reporter, b logs a breadcrumb message, c records a
 * non-fatal throwable.
 */
public final class d_2 {
    private static final d_2 INSTANCE = new d_2();

    private d_2() {
    }

    public static d_2 a() {
        return INSTANCE;
    }

    public void b(String message) {
        CrashReporter.getInstance().log(message);
    }

    public void c(Throwable throwable) {
        CrashReporter.getInstance().recordException(throwable);
    }
}
