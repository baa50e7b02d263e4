/*
 * Looks up one entry in a map of maps by the string stored under each entry's "reference" key.
 */
package app.article.metadata;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import app.json3.JsonMaps;

public final class ReferenceLookup {
    public List cache;
    public final Map references;

    public ReferenceLookup(Map map) {
        this.references = map;
        this.cache = null;
    }

    /**
     * Returns the first value whose reference equals str, so when references repeat the earlier
     * entry in iteration order wins. A null references map or no match gives null. Every value
     * visited must be a Map, or the cast throws ClassCastException.
     */
    public final Map findByReference(String str) {
        Map map2 = null;
        Map map3 = this.references;
        Collection values = map3 != null ? map3.values() : null;
        if (values != null) {
            Iterator it2 = values.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                Object next = it2.next();
                if (Intrinsics.areEqual(JsonMaps.valueAtPath("reference", (Map) next, true).castTo(String.class, false), str)) {
                    map2 = (Map) next;
                    break;
                }
            }
        }
        return map2;
    }
}
