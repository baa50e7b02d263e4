/*
 * Reads a form section's options from a raw JSON-style map. Each getter looks up its key with
 * JsonMaps.valueAtPath on every call, so the map is never cached into fields. Absent values fall
 * back to defaults: the preference name becomes "groups", and single select and label sorting
 * become false.
 */
package app.settings2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.json3.JsonCodec;
import app.json3.JsonMaps;

import app.media4.TextUtilsKt;

import app.config.AppUtils;

import app.sorting.SortComparator;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class PreferenceOptionsFormSectionConfig {

    public final Map rawOptions;

    public PreferenceOptionsFormSectionConfig(Map rawOptions) {
        this.rawOptions = rawOptions;
    }

    public final Integer getMaxSelected() {
        return JsonMaps.valueAtPath("maxSelected", this.rawOptions, true).getInt();
    }

    public final Integer getMinSelected() {
        return JsonMaps.valueAtPath("minSelected", this.rawOptions, true).getInt();
    }

    public final String getPreference() {
        String strNullIfEmpty = TextUtilsKt.nullIfEmpty((String) JsonMaps.valueAtPath("preference", this.rawOptions, true).getAs(String.class, true));
        // An empty string counts as absent, so a preference of "" also yields "groups".
        return strNullIfEmpty == null ? "groups" : strNullIfEmpty;
    }

    public final String getPreferenceValue() {
        Map map = this.rawOptions;
        // When storeInArray is true, the value is the MD5 hex of the whole options map serialized
        // to JSON, so sections with identical maps get the same value; otherwise it is the
        // preference name.
        return Intrinsics.areEqual((Boolean) JsonMaps.valueAtPath("storeInArray", map, true).getAs(Boolean.class, true), Boolean.TRUE) ? AppUtils.md5Hex(JsonCodec.getInstance().adapter(JsonMaps.MAP_TYPE).toJson(map)) : getPreference();
    }

    public final boolean isSingleSelect() {
        Boolean bool = (Boolean) JsonMaps.valueAtPath("singleSelect", this.rawOptions, true).getAs(Boolean.class, true);
        if (bool != null) {
            return bool.booleanValue();
        }
        return false;
    }

    public final List sortByLabel(ArrayList items) {
        Boolean bool = (Boolean) JsonMaps.valueAtPath("sortOnLabel", this.rawOptions, true).getAs(Boolean.class, true);
        // With sortOnLabel set, sortedWith returns a new sorted list; without it, the given list
        // itself is returned.
        return (bool != null ? bool.booleanValue() : false) ? CollectionsKt.sortedWith(items, new SortComparator(16)) : items;
    }

    /** The section's settings as the configuration gives them. */
    public final Map getSettings() {
        return this.rawOptions;
    }

    /** The options in the order the section shows them: by label when sortOnLabel is set. */
    public final <T> List<T> sortOptions(List<T> options) {
        // The list is copied first, so the caller's list is never the one returned.
        return sortByLabel(new ArrayList(options));
    }
}
