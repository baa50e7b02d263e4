/*
 * Upload settings for a context. A lazily built config map gives the image and video permissions,
 * the image limit and vimeoUploadAddInId, while the static defaults supply per-source write flags
 * and a fallback add-in id. The image limit is read once in the constructor; the other checks read
 * the config on each call.
 */
package app.article.metadata;

import app.search2.ChildContext;

import com.renmetix.androidcore.engine.database.entity.Source;

import app.work.CursorColumns;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import app.network.ConstantState;

import app.wizard.WizardFactory;
import kotlin.collections.CollectionsKt;


import app.json3.JsonMaps;

import kotlin.Lazy;

public final class UploadConfig {
    /**
     * canWriteSource and getVimeoUploadAddInId read whatever map this holds at call time and treat
     * null as no defaults.
     */
    public static final ConstantState defaults = new ConstantState(null);
    /** The same defaults, under the name the reporter post cells observe them by. */
    public static final ConstantState state = defaults;
    public final ChildContext context;
    public final Lazy config;
    public final int maxImages;

    public UploadConfig(ChildContext childContext) {
        Intrinsics.checkNotNullParameter(childContext, "context");
        this.context = childContext;
        // This must be assigned before the getConfig call below, which reads this lazy value;
        // reordering would throw NullPointerException.
        this.config = CursorColumns.lazy(new WizardFactory(this, 19));
        Map map = getConfig();
        Integer maxNumberOfImages;
        // A missing config or a missing maxNumberOfImages gives 10.
        this.maxImages = (map == null || (maxNumberOfImages = JsonMaps.valueAtPath("maxNumberOfImages", map, true).asInt()) == null) ? 10 : maxNumberOfImages.intValue();
    }

    // True when the source is listed in the defaults with write access turned off.
    public static boolean canWriteSource(Source source) {
        Intrinsics.checkNotNullParameter(source, "source");
        Map map = (Map) defaults.getValue();
        Map sources;
        Collection collection;
        // Collects the keys of sources whose entry is a map with write explicitly false; non-map
        // entries, a missing flag and write true are skipped. For example, {"7": {"write": false},
        // "8": {}} gives ["7"].
        if (map != null && (sources = (Map) JsonMaps.valueAtPath("sources", map, true).castTo(Map.class, true)) != null) {
            ArrayList arrayList = new ArrayList();
            collection = arrayList;
            for (Map.Entry entry : (Set<Map.Entry>) sources.entrySet()) {
                Object value2 = entry.getValue();
                Map map2 = value2 instanceof Map ? (Map) value2 : null;
                String str = map2 != null && Intrinsics.areEqual(JsonMaps.valueAtPath("write", map2, true).asBoolean(), Boolean.FALSE) ? (String) entry.getKey() : null;
                if (str != null) {
                    arrayList.add(str);
                }
            }
        } else {
            collection = CollectionsKt.emptyList();
        }
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            // Every collected key must be a decimal long, or Long.parseLong throws
            // NumberFormatException. Source 7 matches key "7".
            if (Long.parseLong((String) it.next()) == source.getId()) {
                return true;
            }
        }
        return false;
    }

    public final Map getConfig() {
        return (Map) this.config.getValue();
    }

    public final boolean canAddImage() {
        Map config = getConfig();
        if (config != null) {
            // An absent config or an absent flag means true.
            Boolean bool = (Boolean) JsonMaps.valueAtPath("userCanAddImage", config, true).castTo(Boolean.class, true);
            return bool != null ? bool.booleanValue() : true;
        }
        return true;
    }

    public final boolean canAddVideo() {
        Boolean bool;
        Map config = getConfig();
        boolean allowed = (config == null || (bool = (Boolean) JsonMaps.valueAtPath("userCanAddVideo", config, true).castTo(Boolean.class, true)) == null) ? true : bool.booleanValue();
        // Video needs both the flag, which is true by default, and an add-in id. For example, no
        // userCanAddVideo and no id anywhere gives false.
        return allowed && getVimeoUploadAddInId() != null;
    }

    public final String getVimeoUploadAddInId() {
        Map config = getConfig();
        String str = config != null ? (String) JsonMaps.valueAtPath("vimeoUploadAddInId", config, true).castTo(String.class, false) : null;
        if (str != null) {
            return str;
        }
        // With no string id in the config, the number at addinDefaults.vimeo in the defaults is
        // used instead, truncated to an int, so 123.0 becomes "123".
        Map map = (Map) defaults.getValue();
        Map map2 = map != null ? (Map) JsonMaps.valueAtPath("addinDefaults", map, true).castTo(Map.class, true) : null;
        Double d = map2 != null ? (Double) JsonMaps.valueAtPath("vimeo", map2, true).castTo(Double.class, true) : null;
        if (d != null) {
            return Integer.valueOf((int) d.doubleValue()).toString();
        }
        return null;
    }
}
