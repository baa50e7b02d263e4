/*
 * Reads optional boolean flags from a wrapped data map. Each lookup whose result is null falls
 * back to a default: isEnabledByDefault for "enabled", and false for "blockWhileDriving".
 */
package app.search2;

import app.json3.JsonMaps;

import java.util.Map;

public abstract class ActionConfig {
    public final Map data;
    public boolean isEnabledByDefault() {
        // Only ProfileCollectionLoader instances default to disabled; every other subclass
        // defaults to enabled when the map has no usable "enabled" value.
        return this instanceof app.article.metadata.ProfileCollectionLoader ? false : true;
    }

    /**
     * Checks if is enabled.
     *
     * @return true, if is enabled
     */
    public boolean isEnabled() {
        Boolean maybeEnabledValue = (Boolean) JsonMaps.valueAtPath("enabled", this.data, true).getAs(Boolean.class, true);
        return maybeEnabledValue != null ? maybeEnabledValue.booleanValue() : isEnabledByDefault();
    }

    /**
     * Checks if is block while driving.
     *
     * @return true, if is block while driving
     */
    public boolean isBlockWhileDriving() {
        Boolean maybeBlock = (Boolean) JsonMaps.valueAtPath("blockWhileDriving", this.data, true).getAs(Boolean.class, true);
        return maybeBlock != null ? maybeBlock.booleanValue() : false;
    }

    /**
     * Any kind other than 1 rejects a null map through checkNotNullParameter before storing it.
     * Kind 1 stores the map without that check.
     */
    public ActionConfig(int kind, Map map) {
        switch (kind) {
            case 1:
                this.data = map;
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(map, "data");
                this.data = map;
                String id = (String)JsonMaps.valueAtPath("id", this.data, true).getAs(String.class, true);
                return;
        }
    }
}
