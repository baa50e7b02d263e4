/*
 * Checks Moshi's handling of MagazineConfiguration. Absent keys keep the no-argument constructor's
 * defaults, an explicit null replaces a default, a nested object arrives as a map, and a changed
 * value survives a write and a read.
 */
package com.renmetix.androidcore.engine.preferences

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MagazineConfigurationJsonTest {
    private val adapter = Moshi.Builder().build().adapter(MagazineConfiguration::class.java)

    @Test
    fun absentKeysKeepDefaultsAndReadNullsOverrideThem() {
        val read = adapter.fromJson("""{"apiKey":"k","magazineId":null,"discoveryServiceResponse":{"a":1}}""")!!
        assertNull(read.magazineId)
        assertEquals("k", read.apiKey)
        assertEquals(MagazineConfiguration().discoveryUrl, read.discoveryUrl)
        // Moshi reads JSON numbers inside an untyped map as Double, so 1 comes back as 1.0.
        assertEquals(mapOf("a" to 1.0), read.discoveryServiceResponse)
        val full = MagazineConfiguration(magazineId = "9", baseUrl = "http://127.0.0.1:1/")
        assertEquals(full, adapter.fromJson(adapter.toJson(full)))
    }
}
