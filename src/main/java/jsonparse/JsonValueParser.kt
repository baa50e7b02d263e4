package jsonparse

import app.json3.JsonCodec

/** Reads JSON text into plain values (maps, lists, strings, numbers, booleans) through the app's one Moshi. */
class JsonValueParser {
    fun parse(text: String): Any? = JsonCodec.instance.moshi.adapter(Any::class.java).fromJson(text)
}
