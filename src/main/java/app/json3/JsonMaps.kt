/*
 * Reads, copies and merges nested String-keyed maps parsed from JSON, and wraps looked-up values
 * as JsonValue. A dotted path is resolved one map level per segment, and a missing key or a
 * non-map level gives null. Merging deep-copies each source and folds it into a fresh
 * LinkedHashMap: nested maps are combined key by key, and any other value is replaced by the later
 * source. Many one-line methods forward to valueAtPath under other names.
 */
package app.json3

import com.squareup.moshi.Types
import java.util.LinkedHashMap

object JsonMaps {
    /**
     * Moshi's parameterized type for Map<String, Any>, which JsonValue uses to turn raw maps back
     * into JSON.
     */
    @JvmField
    val mapType = Types.newParameterizedType(
        Map::class.java,
        kotlin.String::class.java,
        kotlin.Any::class.java
    )

    /**
     * Holds the same Type object as mapType.
     */
    @JvmField
    val MAP_TYPE = mapType

    /** The map type under the name the quiz arguments use with JsonCodec.withAdapter. */
    @JvmField
    val MAP_ADAPTER = mapType

    /** The app's one JSON codec (JsonCodec's instance), under the name the user-profile store reads it by. */
    @JvmStatic
    fun shared(): Ba.UncheckedMoshi = JsonCodec.instance

    @JvmStatic
    fun hasPath(dot: String, node: Map<String, Any?>): Boolean {
        // "a.b" looks up "a", then "b" inside it. The result is true only if the last value is
        // non-null, so a key that holds null counts as absent.
        var cur: Any? = node
        for (p in dot.split(*charArrayOf('.'))) {
            cur = try {
                // A level that is not a map, or a null level, gives null, and null then carries
                // through the remaining segments.
                val m = cur as? Map<String, Any?>
                m?.get(p)
            } catch (e: ClassCastException) {
                null
            }
        }
        return cur != null
    }

    @JvmStatic
    fun deepCopy(src: Map<String, Any?>): LinkedHashMap<String, Any?> {
        // Nested maps are copied recursively, so a later merge into the copy never changes src.
        // Lists and other values are shared, not copied, and key order is kept.
        val copy: LinkedHashMap<String, Any?> = LinkedHashMap()
        for (e in src.entries) {
            if (e.value is Map<*, *>) {
                copy[e.key] = deepCopy(e.value as Map<String, Any?>)
            } else {
                copy[e.key] = e.value
            }
        }
        return copy
    }

    /** [deepCopy] of a map that Java code holds untyped, such as the app config's raw map. */
    @JvmStatic
    @JvmName("deepCopyUntyped")
    fun deepCopy(src: Map<*, *>): LinkedHashMap<String, Any?> = deepCopy(src as Map<String, Any?>)

    @JvmStatic
    fun getAtPath(dot: String, node: Map<out Any?, Any?>, fromCleaned: Boolean): Any? {
        // With fromCleaned the dotted path is walked as in hasPath; without it, the whole string
        // is one literal key, so "a.b" is looked up as a single key.
        var cur: Any? = node as Map<String, Any?>?
        if (fromCleaned) {
            for (p in dot.split(*charArrayOf('.'))) {
                cur = try {
                    (cur as? Map<String, Any?>)?.get(p)
                } catch (e: ClassCastException) {
                    null
                }
            }
            return if (cur != null) cur else null
        } else {
            val direct = (node as Map<String, Any?>).get(dot)
            return if (direct != null) direct else null
        }
    }

    @JvmStatic
    fun mergeInto(src: Map<String, Any?>, target: MutableMap<String, Any?>) {
        // Example: src {x:{y:1}} merged into target {x:{z:2}} gives x = {z:2, y:1}. The target's
        // nested map is changed in place, so it must belong to the caller. If the target's value
        // is not a map, src's value replaces it.
        for ((k, v) in src) {
            if (v is Map<*, *>) {
                val existing: Any? = target.get(k)
                if (existing is Map<*, *>) {
                    mergeInto(v as Map<String, Any?>, existing as MutableMap<String, Any?>)
                } else {
                    target.put(k, v)
                }
            } else {
                target.put(k, v)
            }
        }
    }

    @JvmStatic
    fun mergeAll(maps: List<Map<String, Any?>>): Map<String, Any?> {
        // An empty list gives an empty map; a single map is returned as it is, not copied.
        if (maps.isEmpty()) return emptyMap<String, Any?>()
        if (maps.size == 1) return maps.get(0)
        val out: LinkedHashMap<String, Any?> = LinkedHashMap()
        // Maps are applied in list order, so later maps win on conflicting keys.
        for (m in maps) {
            mergeInto(deepCopy(m), out)
        }
        return out
    }

    @JvmStatic
    fun mergeAllReversed(maps: List<Map<String, Any?>>): Map<String, Any?> {
        if (maps.isEmpty()) return emptyMap<String, Any?>()
        if (maps.size == 1) return maps.get(0)
        val out: LinkedHashMap<String, Any?> = LinkedHashMap()
        if (!maps.isEmpty()) {
            // Maps are walked from last to first, so earlier maps in the list win.
            val it = maps.listIterator(maps.size)
            while (it.hasPrevious()) {
                val m = it.previous()
                mergeInto(deepCopy(m), out)
            }
        }
        return out
    }

    /**
     * Keys are sorted at every nested map level. toMap keeps that sorted order, and list values
     * are left as they are.
     */
    @JvmStatic
    fun sortedCopy(src: Map<String, Any?>): Map<String, Any?> =
        src.toSortedMap()
            .entries
            .map { (k, v) ->
                k to (if (v is Map<*, *>) sortedCopy(v as Map<String, Any?>) else v)
            }
            .toMap()

    /**
     * A missing path gives a JsonValue whose isNull is true, not a null reference.
     */
    @JvmStatic
    fun valueAtPath(dot: String, node: Map<out Any?, Any?>, fromCleaned: Boolean): JsonValue =
        JsonValue(getAtPath(dot, node, fromCleaned))

    /**
     * Defaults to walking the dotted path.
     */
    @JvmStatic
    fun valueAt(dot: String, node: Map<out Any?, Any?>): JsonValue =
        valueAtPath(dot, node, fromCleaned = true)

    /** [valueAtPath] under the name the channel settings read a channel's defaults by. */
    @JvmStatic
    fun valueAt(dot: String, node: Map<out Any?, Any?>, fromCleaned: Boolean): JsonValue = valueAtPath(dot, node, fromCleaned)

    /**
     * This method and each of the ones below it return valueAtPath with the same arguments.
     */
    @JvmStatic
    fun find(dot: String, node: Map<out Any?, Any?>, fromCleaned: Boolean): JsonValue = valueAtPath(dot, node, fromCleaned)

    @JvmStatic
    fun lookup(dot: String, node: Map<out Any?, Any?>, fromCleaned: Boolean): JsonValue = valueAtPath(dot, node, fromCleaned)

    @JvmStatic
    fun field(dot: String, node: Map<out Any?, Any?>, fromCleaned: Boolean): JsonValue = valueAtPath(dot, node, fromCleaned)

    @JvmStatic
    fun get(dot: String, node: Map<String, Any?>, fromCleaned: Boolean): JsonValue = valueAtPath(dot, node, fromCleaned)

    @JvmStatic
    fun entry(dot: String, node: Map<String, Any?>, fromCleaned: Boolean): JsonValue = valueAtPath(dot, node, fromCleaned)

    @JvmStatic
    fun value(dot: String, node: Map<String, Any?>, fromCleaned: Boolean): JsonValue = valueAtPath(dot, node, fromCleaned)

    @JvmStatic
    fun getNode(dot: String, node: Map<String, Any?>, fromCleaned: Boolean): JsonValue = valueAtPath(dot, node, fromCleaned)

    @JvmStatic
    fun findPath(dot: String, node: Map<String, Any?>, fromCleaned: Boolean): JsonValue = valueAtPath(dot, node, fromCleaned)
}
