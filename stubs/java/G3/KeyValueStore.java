// Stand-in for the crash reporter's custom-key store (see g6.CrashReporter): the keys and values
// that the app sets, kept in memory for the process.
package G3;

import java.util.HashMap;
import java.util.Map;

public final class KeyValueStore {
    private final Map<String, String> values = new HashMap<>();

    /** Sets key to value; a key that is null is rejected with IllegalArgumentException. */
    public synchronized void put(String key, String value) {
        if (key == null) {
            throw new IllegalArgumentException("Custom attribute key must not be null.");
        }
        values.put(key, value);
    }
}
