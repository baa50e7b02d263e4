/*
 * Function object that answers a CorruptionException with a fresh, empty MutablePreferences
 * instead of rethrowing it. It keeps no state, and one shared INSTANCE serves every call.
 */
package app.flow;

import android.app.Application;
import android.os.Build;

import androidx.datastore.core.CorruptionException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DataStoreCorruptionHandler extends Lambda<Object> implements Function1<Object, Object> {
    public static final DataStoreCorruptionHandler INSTANCE = new DataStoreCorruptionHandler(1);

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object ex) {
        // The cast runs first, so an argument of another type fails with ClassCastException, and a
        // null argument fails the not-null check.
        Intrinsics.checkNotNullParameter((CorruptionException) ex, "ex");
        // Only resolves the process name; the result is not used
        if (Build.VERSION.SDK_INT >= 33) {
            Intrinsics.checkNotNullExpressionValue(android.os.Process.myProcessName(), "myProcessName()");
        } else if (Build.VERSION.SDK_INT < 28 || Application.getProcessName() == null) {
            L4.ProcessNames.currentProcessName();
        }
        // Each call builds a new map, so two recoveries never share one preferences object.
        return new androidx.datastore.preferences.core.MutablePreferences(new java.util.LinkedHashMap(), true);
    }

    public DataStoreCorruptionHandler(int arity) {
        super(arity);
    }
}
