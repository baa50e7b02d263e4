/*
 * Returns the first BrowserType in values() order whose key equals name, or null if none does; a
 * null name matches only a null key.
 */
package app.profile;

import com.renmetix.androidcore.engine.plugin.BrowserType;

import kotlin.jvm.internal.Intrinsics;

public final class BrowserTypeLookup {
    public static BrowserType findByName(String name) {
        for (BrowserType value : BrowserType.values()) {
            if (Intrinsics.areEqual(value.getKey(), name)) {
                return value;
            }
        }
        return null;
    }
}
