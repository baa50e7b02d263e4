package app.json

import com.squareup.moshi.JsonAdapter

/** Reads and writes one type as JSON text through its Moshi adapter; the app preferences store keeps its preferences with one. */
class JsonCodec<T>(private val adapter: JsonAdapter<T>) {
    fun encode(value: T): String = adapter.toJson(value)

    fun decode(json: String): T? = adapter.fromJson(json)
}
