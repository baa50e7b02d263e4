/*
 * Checks that BrowserTypeAdapter, once registered with Moshi, reads and writes BrowserType values
 * as lower-case JSON strings, and that BrowserTypeLookup returns null for a name it does not know.
 */
package com.renmetix.androidcore.engine.plugin

import app.profile.BrowserTypeLookup
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class BrowserTypeAdapterTest {
    private val adapter = Moshi.Builder().add(BrowserTypeAdapter()).build().adapter(BrowserType::class.java)

    @Test
    fun browserTypesReadAndWriteByTheirConfigurationName() {
        assertEquals(BrowserType.EXTERNAL, adapter.fromJson("\"external\""))
        assertEquals("\"plugin\"", adapter.toJson(BrowserType.PLUGIN))
        // Plugin configuration falls back to EMBEDDED when the lookup finds no match.
        assertNull(BrowserTypeLookup.findByName("tab"))
    }
}
