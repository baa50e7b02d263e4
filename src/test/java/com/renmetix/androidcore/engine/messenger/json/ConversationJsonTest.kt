/*
 * Checks Moshi's handling of ConversationPropertiesBody. Keys absent from the JSON take the
 * constructor's defaults, a fully set value survives a write and a read unchanged, and a body
 * without members fails to parse.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ConversationJsonTest {
    private val moshi = Moshi.Builder().build()

    @Test
    fun propertiesBodyRoundTripsAndDefaultsAbsentKeys() {
        val adapter = moshi.adapter(ConversationPropertiesBody::class.java)
        // Only type and members are present, so the other two properties must come back as the
        // defaults that the expected value's constructor call also uses.
        val body = adapter.fromJson("""{"type":"group","members":["a","b"]}""")!!
        assertEquals(ConversationPropertiesBody(type = "group", members = listOf("a", "b")), body)
        val full = ConversationPropertiesBody("Team", "group", listOf("a"), "img")
        assertEquals(full, adapter.fromJson(adapter.toJson(full)))
    }

    @Test
    fun missingRequiredMembersIsRejected() {
        val adapter = moshi.adapter(ConversationPropertiesBody::class.java)
        // The members key is absent here, so the adapter throws instead of filling in a value.
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"type":"group"}""") }
    }
}
