package app.flow;

import android.app.Application;
import android.os.Build;

import androidx.datastore.core.CorruptionException;

import Ab.k;
import Bb.l_2;
import Bb.n_2;

/**
 * Handles a CorruptionException from the store. It never rethrows and always returns a new value
 * built with true.
 */
public final class DataStoreCorruptionHandler extends n_2 implements k {
    public static final DataStoreCorruptionHandler INSTANCE = new DataStoreCorruptionHandler(1);

    @Override // Ab.k
    public final Object m(Object ex) {
        l_2.g((CorruptionException) ex, "ex");
        // Only resolves the process name; the result is not used
        if (Build.VERSION.SDK_INT >= 33) {
            l_2.f(android.os.Process.myProcessName(), "myProcessName()");
        } else if (Build.VERSION.SDK_INT < 28 || Application.getProcessName() == null) {
            L4.ProcessNames.currentProcessName();
        }
        return new androidx.datastore.preferences.core.MutablePreferences(new java.util.LinkedHashMap(), true);
    }

    public DataStoreCorruptionHandler(int arity) {
        super(arity);
    }
}
