// Stand-in for the crash-reporting service (Firebase Crashlytics, which the registry does not
// serve), not rebuilt here: it keeps the custom keys that the app sets in memory and sends no
// report anywhere. CoreApplication reaches it as CrashReporter.getInstance().core.controller.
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
