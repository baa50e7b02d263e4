package app.json3

import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Objects

/** Typed access to a JSON value, decoding lazily on demand. */
class JsonValue(val value: Any?) {
    val isNull: Boolean get() = value == null

    fun decode(type: Type): Any? {
        if (value == null) return null
        return runCatching {
            @Suppress("UNCHECKED_CAST")
            val map = value as Map<Any?, Any?>
            val json = JsonCodec.instance.adapter(JsonMaps.mapType).toJson(map)
            JsonCodec.instance.adapter(type).parse(json)
        }.getOrNull()
    }

    fun asBoolean(): Boolean? = value as? Boolean

    fun asInt(): Int? = when (value) {
        is Number -> value.toInt()
        is String -> value.toIntOrNull()
        else -> null
    }

    fun asFloat(): Float? = when (value) {
        is Number -> value.toFloat()
        is String -> value.toFloatOrNull()
        else -> null
    }

    fun asDouble(): Double? = when (value) {
        is Number -> value.toDouble()
        is String -> value.toDoubleOrNull()
        else -> null
    }

    /** Decodes every map of the list as [type]; entries that fail to decode are skipped. */
    @Suppress("UNCHECKED_CAST")
    fun <T> asList(type: Type): List<T> = runCatching {
        val list = value as List<*>
        val adapter = JsonCodec.instance.adapter(type)
        val items = ArrayList<T>()
        for (element in list) {
            val map = element as Map<*, *>?
            val decoded = runCatching {
                val json = JsonCodec.instance.adapter(JsonMaps.mapType).toJson(map)
                adapter.parse(json)
            }.getOrNull()
            if (decoded != null) {
                items.add(decoded as T)
            }
        }
        items
    }.getOrNull() ?: emptyList()

    /** Safe cast: only returns the value if it is an instance of [type], else null. */
    @Suppress("UNCHECKED_CAST")
    fun <T> castTo(type: Class<T>, warn: Boolean): T? {
        val v = value ?: return null
        if (!type.isInstance(v)) {
            if (warn) {
                // The mismatch is described but not reported anywhere.
                v.javaClass.toString()
                Objects.toString(v)
                type.toString()
            }
            return null
        }
        return v as T
    }

    /** [decode] into the type given as the type argument. */
    inline fun <reified T : Any> decode(): T? = decode(T::class.java) as T?

    /** [castTo] with the type given as the type argument. */
    inline fun <reified T : Any> castTo(onCastFailureThrow: Boolean = false): T? =
        castTo(T::class.javaObjectType, onCastFailureThrow)

    /** The names under which callers ask for [castTo]. */
    fun <T> getAs(type: Class<T>, warn: Boolean): T? = castTo(type, warn)

    fun <T> `as`(type: Class<T>, warn: Boolean): T? = castTo(type, warn)

    fun <T> getTyped(type: Class<T>, warn: Boolean): T? = castTo(type, warn)

    /** [asList] for callers that pass the element class. */
    fun <T> asListOf(type: Class<T>): List<T> = asList(type)

    /** [asList] under the name the tab builder calls. */
    fun <T> getList(type: Class<T>): List<T> = asList(type)

    fun <T> value(type: Class<T>, warn: Boolean): T? = castTo(type, warn)

    @Suppress("UNCHECKED_CAST")
    fun <T> valueAs(type: Class<T>, warn: Boolean): T? = castTo((type as Class<Any>).kotlin.javaObjectType as Class<T>, warn)

    fun <T> cast(type: Class<T>, warn: Boolean): T? = castTo(type, warn)

    fun <T> asType(type: Class<T>, warn: Boolean): T? = castTo(type, warn)

    fun <T> convertTo(type: Class<T>, warn: Boolean): T? = castTo(type, warn)

    fun <T> convert(type: Class<T>, warn: Boolean): T? = castTo(type, warn)

    fun <T> coerceToValue(type: Class<T>, warn: Boolean): T? = castTo(type, warn)

    fun <T> valueOfType(type: Class<T>, warn: Boolean): T? = castTo(type, warn)

    fun <T> get(type: Class<T>, warn: Boolean): T? = castTo(type, warn)

    fun <T> getValue(type: Class<T>, warn: Boolean): T? = castTo(type, warn)

    fun <T> read(type: Class<T>, warn: Boolean): T? = castTo(type, warn)

    fun <T> castValue(type: Class<T>, warn: Boolean): T? = castTo(type, warn)

    /** [castTo] under the name the profile row's button key reads it by. */
    fun <T> to(type: Class<T>, warn: Boolean): T? = castTo(type, warn)

    fun <T> d(type: Class<T>, warn: Boolean): T? = castTo(type, warn)

    fun <T> e(type: Class<T>, warn: Boolean): T? = castTo(type, warn)

    fun <T> a(type: Class<T>, warn: Boolean): T? = castTo(type, warn)

    fun d(): Boolean? = asBoolean()

    fun getInteger(): Int? = asInt()

    fun getInt(): Int? = asInt()

    fun asInteger(): Int? = asInt()

    fun getFloat(): Float? = asFloat()

    fun getBoolean(): Boolean? = asBoolean()

    fun booleanOrNull(): Boolean? = asBoolean()
}
