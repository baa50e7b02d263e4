// Stand-in for the crash-reporting service (Firebase Crashlytics, which the registry does not
// serve), not rebuilt here: it keeps the custom keys that the app sets in memory and sends no
// report anywhere: log and recordException go to the device log. CoreApplication reaches it as
// CrashReporter.getInstance().core.controller; EncryptedFileCache through g6.d_2.
package g6;

import android.content.Context;

import G3.KeyValueStore;

public final class CrashReporter {
    private static CrashReporter instance;

    public final Core core = new Core();

    /** The one reporter of the process, made on first use. */
    public static synchronized CrashReporter getInstance() {
        if (instance == null) {
            instance = new CrashReporter();
        }
        return instance;
    }

    /** Logs a breadcrumb message to the device log (the service would attach it to the next report). */
    public void log(String message) {
        android.util.Log.d("FirebaseCrashlytics", message);
    }

    /** Logs a non-fatal throwable to the device log (the service would send it as a report). */
    public void recordException(Throwable throwable) {
        android.util.Log.w("FirebaseCrashlytics", "Non-fatal exception", throwable);
    }

    public static final class Core {
        public final Controller controller = new Controller();
    }

    public static final class Controller {
        /** The app's context; null while nothing has registered one, as here. */
        public Context context;
        public final UserMetadata userMetadata = new UserMetadata();
    }

    public static final class UserMetadata {
        public final KeyValueStore customKeys = new KeyValueStore();
    }
}
