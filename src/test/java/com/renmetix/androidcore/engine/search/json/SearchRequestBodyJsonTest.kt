/*
 * Checks the JSON shape of a search request. SearchRequestBody is written under the server's short
 * keys with its defaults included and each engine's filters nested under the engine's name, and
 * reading it back gives an equal value.
 */
package com.renmetix.androidcore.engine.search.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

class SearchRequestBodyJsonTest {
    // The app registers a date adapter of its own; these bodies carry no dates.
    private val moshi = Moshi.Builder()
        .add(Date::class.java, object : JsonAdapter<Date>() {
            override fun fromJson(reader: JsonReader) = Date(reader.nextLong())
            // nullSafe wraps the adapter so that a null Date is written and read as JSON null
            // without reaching these two methods.
            override fun toJson(writer: JsonWriter, value: Date?) { writer.value(value?.time) }
        }.nullSafe())
        .addLast(KotlinJsonAdapterFactory())
        .build()

    @Test
    fun theRequestGoesOutUnderTheServerKeysWithEachEnginesBody() {
        // as the search view model builds it: a query and one engine's filters
        val body = SearchRequestBody(
            query = "budget",
            engines = mapOf("platform" to SearchEngineRequestBody(channels = "1, 2")),
        )
        val adapter = moshi.adapter(SearchRequestBody::class.java)
        val json = adapter.toJson(body)
        assertTrue(json, json.contains("\"q\":\"budget\""))
        // The body sets neither sourcelist nor rows, so these values come from the constructor's
        // defaults and are still written out.
        assertTrue(json, json.contains("\"sourcelist\":1") && json.contains("\"rows\":24"))
        assertTrue(json, json.contains("\"engines\":{\"platform\":{\"channels\":\"1, 2\"}}"))
        // Equality after the read also shows that the engines map and its nested body come back
        // intact.
        assertEquals(body, adapter.fromJson(json))
    }

    @Test
    fun absentKeysTakeTheirDefaults() {
        val body = moshi.adapter(SearchRequestBody::class.java).fromJson("""{"q":"x","rows":10}""")!!
        // Only rows is overridden to 10; the equality shows that every other property, such as
        // sourcelist, keeps its default.
        assertEquals(SearchRequestBody(query = "x", rows = 10), body)
    }
}
