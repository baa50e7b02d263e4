package com.renmetix.androidcore.engine.plugin

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class BrowserTypeAdapterTest {
    private val adapter = Moshi.Builder().add(BrowserTypeAdapter()).build().adapter(BrowserType::class.java)

    @Test
    fun aPluginsBrowserTypeGoesThroughItsJsonName() {
        assertEquals(BrowserType.EXTERNAL, adapter.fromJson("\"external\""))
        assertEquals("\"plugin\"", adapter.toJson(BrowserType.PLUGIN))
    }

    @Test
    fun anUnknownNameIsRejectedWhileTheLookupsAnswerNull() {
        assertEquals(null, BrowserType.fromValue("sideways"))
        assertThrows(Exception::class.java) { adapter.fromJson("\"sideways\"") }
    }
}
