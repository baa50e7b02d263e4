package g6;

import android.util.Log;

/**
 * Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics is not served), under
 * the shrunk name the code calls: a() is the shared reporter, b logs a breadcrumb message and c
 * records a non-fatal throwable. Both go to the device log under the tag FirebaseCrashlytics.
 */
public final class d_2 {
    private static final d_2 INSTANCE = new d_2();

    private d_2() {
    }

    public static d_2 a() {
        return INSTANCE;
    }

    public void b(String message) {
        Log.d("FirebaseCrashlytics", message);
    }

    public void c(Throwable throwable) {
        Log.w("FirebaseCrashlytics", "Non-fatal exception", throwable);
    }
}
